/*
 * Maps a connection technology to its chart settings for the data screen. showTechChartNumbers
 * first has the view remove the current number overlay. It then asks the view to load the
 * ConstraintLayout for 5G, 4G, 3G or 2G, found under the given root. getMaxTechValue and
 * getMinTechValue return the type field of that technology's MAX or MIN constant.
 */
package com.veldato.coco.views.main

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.veldato.coco.R
import com.veldato.coco.utils.Constants
import com.veldato.coco.utils.Constants.CONNECTION_TYPE.CONNECTION_2G
import com.veldato.coco.utils.Constants.CONNECTION_TYPE.CONNECTION_3G
import com.veldato.coco.utils.Constants.CONNECTION_TYPE.CONNECTION_4G
import com.veldato.coco.utils.Constants.CONNECTION_TYPE.CONNECTION_5G
import com.veldato.coco.utils.Constants.VALUES_2G_TECH
import com.veldato.coco.utils.Constants.VALUES_3G_TECH
import com.veldato.coco.utils.Constants.VALUES_4G_TECH
import com.veldato.coco.utils.Constants.VALUES_5G_TECH
import com.veldato.coco.views.main.interfaces.DataFragmentContractor

class DataFragmentPresenter(
    private val mContext: Context,
    private val view: DataFragmentContractor.View
) : DataFragmentContractor.Presenter {

    override fun showTechChartNumbers(root: View, techType: Constants.CONNECTION_TYPE) {
        view.removeChartNumbers()
        // Any other connection type leaves the chart with no numbers at all, because removal has
        // already run.
        when (techType) {
            CONNECTION_5G -> view.loadChartNumber(root.findViewById<ConstraintLayout>(R.id.layNumbersChart5G))
            CONNECTION_4G -> view.loadChartNumber(root.findViewById<ConstraintLayout>(R.id.layNumbersChart4G))
            CONNECTION_3G -> view.loadChartNumber(root.findViewById<ConstraintLayout>(R.id.layNumbersChart3G))
            CONNECTION_2G -> view.loadChartNumber(root.findViewById<ConstraintLayout>(R.id.layNumbersChart2G))
            else -> {}
        }
    }

    /**
     * A type outside the four gives -25 here and also in getMinTechValue, so the max and min are
     * then equal.
     */
    override fun getMaxTechValue(techType: Constants.CONNECTION_TYPE): Int {
        return when (techType) {
            CONNECTION_5G -> VALUES_5G_TECH.MAX.type
            CONNECTION_4G -> VALUES_4G_TECH.MAX.type
            CONNECTION_3G -> VALUES_3G_TECH.MAX.type
            CONNECTION_2G -> VALUES_2G_TECH.MAX.type
            else -> -25
        }
    }

    /**
     * The branches follow the same order as getMaxTechValue, so a technology's min and max come
     * from the same enum family.
     */
    override fun getMinTechValue(techType: Constants.CONNECTION_TYPE): Int {
        return when (techType) {
            CONNECTION_5G -> VALUES_5G_TECH.MIN.type
            CONNECTION_4G -> VALUES_4G_TECH.MIN.type
            CONNECTION_3G -> VALUES_3G_TECH.MIN.type
            CONNECTION_2G -> VALUES_2G_TECH.MIN.type
            else -> -25
        }
    }

}
