/*
 * Declares the two-sided contract for the consumption screen. View lists the UI updates a
 * presenter can push: loading state, calendar text, the top-app list, circular chart values,
 * totals and error handling. Presenter lists what the screen asks for: loading usage and plan
 * data, switching data type, applying excluded apps and building chart tracks. Two presenter
 * methods, loadConfigPlan and loadHistory, take the concrete ConsumptionFragment rather than the
 * View interface.
 */
package com.veldato.coco.views.consumption.interfaces

import android.view.animation.Interpolator

import com.veldato.circularchart.DecoView
import com.veldato.coco.controlers.common.database.appsConsumption.AppsViewModel
import com.veldato.coco.controlers.common.database.excludedApps.ExcludedAppsViewModel
import com.veldato.coco.utils.Constants
import com.veldato.coco.views.consumption.ConsumptionFragment
import com.ixvoza.netperformx.data.Cause
import com.ixvoza.netperformx.data.ErrorResponse
import com.ixvoza.netperformx.data.TopApp

interface ConsumptionFragmentContractor {
    interface View {
        fun showLoading()
        fun hideLoading()
        fun setCalendarText(calendarText: String)
        fun setAppsData(responseListApps: List<TopApp>)
        fun setCircleProgressBar(totalUsage: Long)
        fun getDimen(base: Float): Float
        fun handleError(rawResponse: ErrorResponse<out Cause>)
        fun setWifiUnlimitedChartData()
        /**
         * Both values arrive already formatted as strings, so the view only displays them and does
         * no arithmetic.
         */
        fun setMobileChartData(userDataPercentValue: String, dataLimitValue: String)
        fun setTotalUsage(totalUsage: String)
    }

    interface Presenter {
        fun initAppData(appsViewModel: AppsViewModel)
        fun loadData()
        fun loadConfigPlan(consumptionFragment: ConsumptionFragment)
        /**
         * mTotalMobileUsage is a raw Long usage total. The presenter turns it into chart events on
         * the given decoView.
         */
        fun setupEvents(decoView: DecoView, mTotalMobileUsage: Long)
        fun setDataType(dataType: Constants.DATA_TYPE)
        fun getExcludedAppsData(excludedAppsViewModel: ExcludedAppsViewModel)
        /**
         * excludeds is a Long amount. It is passed alongside the data type when asking for the
         * total usage.
         */
        fun getTotalUse(type: Constants.DATA_TYPE, excludeds: Long)
        /**
         * Maps a raw usage value to a Float percentage for the chart.
         */
        fun getPercent(current: Long): Float
        fun showLoading()
        fun hideLoading()
        fun loadHistory(consumptionFragment: ConsumptionFragment)

        /**
         * Builds the chart tracks on decoView.
         */
        fun createTracks(
            decoView: DecoView,
            interpolator: Interpolator,
            color: Int,
            secondaryColor: Int
        )
    }
}
