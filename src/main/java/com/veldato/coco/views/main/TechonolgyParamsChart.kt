/*
 * Mutable holder for one chart entry's color, label and percent.
 */
package com.veldato.coco.views.main

class TechonolgyParamsChart (
    var color: Int,
    var label : String,
    var percent: Float,
)
