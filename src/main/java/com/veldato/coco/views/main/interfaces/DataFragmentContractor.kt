/*
 * Declares view and presenter contracts for a data screen whose presenter places chart numbers in
 * a root view and gives minimum and maximum values per connection type.
 */
package com.veldato.coco.views.main.interfaces

import androidx.constraintlayout.widget.ConstraintLayout

import com.veldato.coco.utils.Constants.CONNECTION_TYPE

interface DataFragmentContractor {
    interface View {
        fun removeChartNumbers()
        fun loadChartNumber(view: ConstraintLayout)
    }

    interface Presenter {
        fun showTechChartNumbers(root: android.view.View, techType: CONNECTION_TYPE)
        fun getMinTechValue(techType: CONNECTION_TYPE) : Int
        fun getMaxTechValue(techType: CONNECTION_TYPE) : Int
    }
}
