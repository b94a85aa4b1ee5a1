/*
 * Wraps DataFragment as a String callback that passes each value to setDataDbm.
 */
package com.veldato.coco.views.main

class SetDataDbmReference(private val mFragment: DataFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        mFragment.setDataDbm(value)
    }
}
