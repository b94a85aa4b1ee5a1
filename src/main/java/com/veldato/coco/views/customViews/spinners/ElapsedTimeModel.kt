package com.veldato.coco.views.customViews.spinners

import com.veldato.coco.utils.Constants

/**
 * Classe encarregada de emmagatzemar el valor i el tipus de temps que contenen els Spinners (Minuts,Hores,Temps avui)
 */
class ElapsedTimeModel(var mId: Int, var mValue: String, private val mValueType: Constants.ELAPSED_TIMES) {

    /**
     * Read-only access to the time type, which is fixed when the model is built.
     */
    val typeValue: Constants.ELAPSED_TIMES
        get() = mValueType

}
