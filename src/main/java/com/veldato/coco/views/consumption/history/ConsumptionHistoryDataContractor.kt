/*
 * Defines the contract between the history screen and its presenter. The View exposes the charts,
 * loading overlay, range text and totals, and the Presenter takes period requests and fills a
 * chart it is given.
 */
package com.veldato.coco.views.consumption.history

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.veldato.coco.utils.Constants

interface ConsumptionHistoryDataContractor {
    interface View {
        fun getChartMobile(): BarChart
        fun getChartWifi(): BarChart
        fun showLoading()
        fun setActualWeek(value: String)
        fun hideLoading()
        fun loadMobileTotalData(valueTotalUsage: String)
        fun loadWifiTotalData(valueTotalUsage: String)
    }

    interface Presenter {
        fun setConsumptionStatus(valueStatus: Constants.CONSUMPTION_STATUS)
        fun getActualWeekDate()
        fun getActualMonthDate()
        fun setChart(
            chartView: BarChart,
            values: ArrayList<BarEntry>,
            xAxisLabelEntries: List<String>
        )

        /**
         * The view passes the start of the shown range to getBackPeriod and its end to
         * getNextPeriod.
         */
        fun getBackPeriod(valueStart: String)
        fun getNextPeriod(valueEnd: String)
    }
}
