package com.veldato.coco.views.comparator.objects

/**
 * The comparator's reply, a list of ComparatorDTOItem. contains, indexOf and remove match items by
 * data-class equality over all five fields.
 */
class ComparatorDTO : ArrayList<ComparatorDTOItem>()
