/*
 * Callback contract that reports the clicked view and its list position.
 */
package com.veldato.coco.controlers.common.menuDrawer

import android.view.View

interface ClickListener {
    fun onClick(view: View, position: Int)
}
