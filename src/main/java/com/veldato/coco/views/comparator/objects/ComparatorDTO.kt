package com.veldato.coco.views.comparator.objects

/**
 * Every override only calls super, so this behaves exactly like ArrayList<ComparatorDTOItem>.
 * contains, indexOf and remove match items by data-class equality over all five fields.
 */
class ComparatorDTO : ArrayList<ComparatorDTOItem>() {
    override fun contains(element: ComparatorDTOItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() {
            return super.size
        }

    override fun indexOf(element: ComparatorDTOItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ComparatorDTOItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ComparatorDTOItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): ComparatorDTOItem {
        return super.removeAt(index)
    }
}
