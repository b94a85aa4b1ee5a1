/*
 * Works out weekly or monthly date ranges, shows each range on the view, loads daily data usage
 * for it from NetPerformDataX, and draws the result as mobile and Wi‑Fi bar charts with totals.
 * getActualWeekDate and getActualMonthDate start from today, while getBackPeriod and getNextPeriod
 * step from the displayed start or end date string in dd/MM/yyyy form. Every path ends in
 * loadTotalUsage, which runs the query in a coroutine and passes a successful result to setData on
 * the UI thread, which then calls setChart once per chart. The shared consumptionStatus decides
 * whether back and next move by a week or a month, so one of the getActual methods or
 * setConsumptionStatus must run first.
 */
package com.veldato.coco.views.consumption.history

import android.content.Context
import android.util.Log

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.veldato.coco.R
import com.veldato.coco.utils.Constants.CONSUMPTION_STATUS
import com.veldato.coco.utils.DateRangeUtils
import com.veldato.coco.utils.Utils
import com.veldato.coco.views.customViews.MyMarkerView
import com.ixvoza.netperformx.NetPerformDataX
import com.ixvoza.netperformx.data.Success
import com.ixvoza.netperformx.data.UsageBucket
import com.ixvoza.netperformx.time.TimeSpan

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConsumptionHistoryDataPresenter(private val mContext: Context, private val view: ConsumptionHistoryDataContractor.View) : ConsumptionHistoryDataContractor.Presenter {
    /**
     * This pattern formats the range text sent to the view and the start dates given to
     * loadTotalUsage, and getCalendarInstance parses the strings that come back with it.
     */
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    val sdf_hour = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
    /**
     * Starts as WEEKLY, so back and next step by weeks until a month view or setConsumptionStatus
     * changes it.
     */
    private var consumptionStatus = CONSUMPTION_STATUS.WEEKLY
    /**
     * Replaced with a new instance on every loadTotalUsage call.
     */
    private lateinit var netPerformDataX: NetPerformDataX
    /**
     * Keeps the last launched query so the next load can cancel it.
     */
    private var loadJob: Job? = null

    override fun getActualWeekDate() {
        consumptionStatus = CONSUMPTION_STATUS.WEEKLY
        val cal = Calendar.getInstance()
        cal.time = Date()

        // start week
        cal.firstDayOfWeek = Calendar.MONDAY
        // With Monday as the first day, setting DAY_OF_WEEK stays inside the current week, so a
        // Wednesday the 10th moves back to Monday the 8th.
        cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        val startWeekDate = sdf.format(cal.time)

        // end week
        cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        // Sunday is the last day of a week that starts on Monday, so the 10th gives Sunday the
        // 14th.
        val endWeekDate = sdf.format(cal.time)

        view.setActualWeek("$startWeekDate - $endWeekDate")

        // The start has no time part, so it means midnight, while the end gets 23:59:59 so that
        // all of Sunday is included.
        loadTotalUsage(startWeekDate, "$endWeekDate 23:59:59", "dd/MM/yyyy HH:mm:ss")
    }

    /**
     * Only valueEnd is parsed with format, and valueStart always uses DateRangeUtils' default
     * pattern.
     */
    private fun loadTotalUsage(valueStart: String, valueEnd: String, format: String = "dd/MM/yyyy") {
        view.showLoading()
        netPerformDataX = NetPerformDataX(mContext.applicationContext)

        val startDate = DateRangeUtils.convertRangeToMillis(valueStart)
        val endDate = DateRangeUtils.convertRangeToMillis(valueEnd, format)

        val span = TimeSpan(startDate, endDate)

        // The query runs in a coroutine, and setData and setChart are posted to the UI thread. Only
        // a Success result updates the view; any other result hides the loading indicator. A newer
        // period's query cancels the one before, so an older period's data cannot land last.
        loadJob?.cancel()
        loadJob = GlobalScope.launch {
            // Daily granularity gives one bucket per day, and setData turns each map entry into
            // one bar.
            when (val result = netPerformDataX.getDataUsageOverTime(span, NetPerformDataX.Granularity.DAILY)) {
                is Success -> ThreadUtils.runOnUiThread { setData(result.get()) }
                else -> view.hideLoading()
            }
        }
    }

    /**
     * The Long sums feed the totals, and each bar gets its day's bytes converted to a GB float.
     * Both charts share one label list.
     */
    private fun setData(result: Map<LocalDateTime, UsageBucket>) {

        val entriesMobile = ArrayList<BarEntry>()
        val entriesWifi = ArrayList<BarEntry>()
        val labels = ArrayList<String>()

        var totalMobileData = 0L
        var totalWifiData = 0L

        // The x value is the entry's position in the map's iteration order, not its date, so the
        // third entry sits at x=2 and takes label index 2 through IndexAxisValueFormatter.
        result.entries.withIndex().forEach {
            totalMobileData += it.value.value.mobileUsage.totalBytes
            totalWifiData += it.value.value.wifiUsage.totalBytes
            entriesMobile.add(BarEntry(it.index.toFloat(), Utils.parseDataToGBFloat(it.value.value.mobileUsage.totalBytes)))
            entriesWifi.add(BarEntry(it.index.toFloat(), Utils.parseDataToGBFloat(it.value.value.wifiUsage.totalBytes)))
            labels.add(it.value.key.dayOfMonth.toString())
        }

        // Runs on the UI thread because loadTotalUsage posts setData there.
        setChart(view.getChartMobile(), entriesMobile, labels)
        setChart(view.getChartWifi(), entriesWifi, labels)

        view.loadMobileTotalData(Utils.parseDataToGB(totalMobileData, true))
        view.loadWifiTotalData(Utils.parseDataToGB(totalWifiData, true))

        view.hideLoading()

        Log.d("aa", "")
    }

    /**
     * Day 1 plus one month minus one day gives the last day of the month, so in a 30-day month the
     * 1st leads to the 1st of the next month and then back to the 30th.
     */
    override fun getActualMonthDate() {
        view.showLoading()
        consumptionStatus = CONSUMPTION_STATUS.MONTHLY
        val cal = Calendar.getInstance()
        cal.time = Date()

        // start month
        cal[Calendar.DAY_OF_MONTH] = 1
        val startMonthDate = sdf.format(cal.time)

        // end month
        cal.add(Calendar.MONTH, 1)
        cal.add(Calendar.DAY_OF_YEAR, -1)
        val endMonthDate = sdf.format(cal.time)

        // The week setter is reused for the month range text.
        view.setActualWeek("$startMonthDate - $endMonthDate")

        loadTotalUsage(startMonthDate, "$endMonthDate 23:59:59", "dd/MM/yyyy HH:mm:ss")
    }

    /**
     * Expects the displayed start date as dd/MM/yyyy. Any status other than WEEKLY or MONTHLY does
     * nothing.
     */
    override fun getBackPeriod(valueStart: String) {
        when (consumptionStatus) {
            CONSUMPTION_STATUS.WEEKLY -> getBackWeekPeriod(valueStart)
            CONSUMPTION_STATUS.MONTHLY -> getBackMonthPeriod(valueStart)
            else -> {}
        }
    }

    /**
     * The day before the start Monday is the previous Sunday. Setting the hour to 23 and adding 59
     * minutes and 59 seconds to a parsed midnight gives 23:59:59, so a start of Monday the 8th
     * gives Sunday the 7th at 23:59:59.
     */
    private fun getBackWeekPeriod(valueStart: String) {
        val cal = getCalendarInstance(valueStart)

        // end week
        cal.add(Calendar.DAY_OF_YEAR, -1)
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.add(Calendar.MINUTE, 59)
        cal.add(Calendar.SECOND, 59)
        val endWeekDate = sdf.format(cal.time)

        // The end strings must be formatted before the Calendar is moved back to Monday, because
        // the same instance is reused for the start.
        val endWeekDateHour = sdf_hour.format(cal.time)

        // start week
        cal.firstDayOfWeek = Calendar.MONDAY
        // Moving from that Sunday to Monday in a Monday-start week goes back six days, to Monday
        // the 1st in the example.
        cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        val startWeekDate = sdf.format(cal.time)

        view.setActualWeek("$startWeekDate - $endWeekDate")

        loadTotalUsage(startWeekDate, endWeekDateHour, "dd/MM/yyyy HH:mm:ss")

        Log.d("CocoLogDebug", "")
    }

    /**
     * The start is one month before valueStart, and the end is the day before valueStart at
     * 23:59:59, so a start on the 1st gives the previous month's 1st through its last day.
     */
    private fun getBackMonthPeriod(valueStart: String) {
        // start month
        val startCal = getCalendarInstance(valueStart)
        startCal.add(Calendar.MONTH, -1)
        val startMonthDate = sdf.format(startCal.time)

        // end month
        val cal = getCalendarInstance(valueStart)
        cal.add(Calendar.DAY_OF_YEAR, -1)
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.add(Calendar.MINUTE, 59)
        cal.add(Calendar.SECOND, 59)
        val endMonthDate = sdf.format(cal.time)

        val endMonthDateHour = sdf_hour.format(cal.time)

        view.setActualWeek("$startMonthDate - $endMonthDate")

        loadTotalUsage(startMonthDate, endMonthDateHour, "dd/MM/yyyy HH:mm:ss")

        Log.d("CocoLogDebug", "")
    }

    override fun getNextPeriod(valueEnd: String) {
        when (consumptionStatus) {
            CONSUMPTION_STATUS.WEEKLY -> getNextWeekPeriod(valueEnd)
            CONSUMPTION_STATUS.MONTHLY -> getNextMonthPeriod(valueEnd)
            else -> {}
        }
    }

    /**
     * The day after the displayed Sunday is a Monday. Setting DAY_OF_WEEK to Sunday then moves
     * forward within that week, so an end of Sunday the 14th gives the 15th to the 21st at
     * 23:59:59.
     */
    private fun getNextWeekPeriod(valueEnd: String) {
        val cal = getCalendarInstance(valueEnd)
        cal.add(Calendar.DAY_OF_YEAR, 1)
        // start week
        val startWeekDate = sdf.format(cal.time)

        // end week
        cal.firstDayOfWeek = Calendar.MONDAY
        cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.add(Calendar.MINUTE, 59)
        cal.add(Calendar.SECOND, 59)
        val endWeekDateHour = sdf_hour.format(cal.time)
        val endWeekDate = sdf.format(cal.time)

        view.setActualWeek("$startWeekDate - $endWeekDate")

        loadTotalUsage(startWeekDate, endWeekDateHour, "dd/MM/yyyy HH:mm:ss")

        Log.d("CocoLogDebug", "")
    }

    /**
     * The day after the displayed month end is the next month's 1st, and adding a month and
     * subtracting a day gives that month's last day.
     */
    private fun getNextMonthPeriod(valueEnd: String) {
        val cal = getCalendarInstance(valueEnd)
        cal.add(Calendar.DAY_OF_YEAR, 1)

        // start month
        val startMonthDate = sdf.format(cal.time)

        // end month
        cal.add(Calendar.MONTH, 1)
        cal.add(Calendar.DAY_OF_YEAR, -1)
        val endMonthDate = sdf.format(cal.time)

        view.setActualWeek("$startMonthDate - $endMonthDate")

        loadTotalUsage(startMonthDate, "$endMonthDate 23:59:59", "dd/MM/yyyy HH:mm:ss")
    }

    /**
     * Only changes how back and next step, without loading anything.
     */
    override fun setConsumptionStatus(valueStatus: CONSUMPTION_STATUS) {
        consumptionStatus = valueStatus
    }

    /**
     * Applies the axis and marker settings on every call, then either replaces the entries of the
     * chart's first data set or builds a new data set the first time.
     */
    override fun setChart(chartView: BarChart, values: ArrayList<BarEntry>, xAxisLabelEntries: List<String>) {
        with(chartView) {
            description.isEnabled = false
            setMaxVisibleValueCount(60)
            setPinchZoom(false)
            setDrawBarShadow(true)
            setDrawGridBackground(false)
        }

        with(chartView.xAxis) {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            textSize = 7f
            // One label per bar, so every day's label can be drawn.
            labelCount = values.size

            // Maps each integer x index to the matching label string.
            chartView.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabelEntries)
        }

        with(chartView.axisRight) {
            setEnabled(false)
        }

        with(chartView.axisLeft) {
            setDrawGridLines(true)
            gridColor = 0x506179AB
            setDrawAxisLine(true)
            axisMinimum = 0F
        }

        val mv = MyMarkerView(mContext, R.layout.custom_marker_view)
        mv.chartView = chartView
        chartView.marker = mv

        ThreadUtils.runOnUiThread { chartView.animateY(1500) }

        chartView.legend.isEnabled = false

        // On the reuse path, both notify calls are needed so that the data and the chart recompute
        // their ranges for the new entries, while the colours and zoom settings from the first
        // build stay in place.
        if (chartView.data != null && chartView.data.dataSetCount > 0) {
            val set1 = chartView.data.getDataSetByIndex(0) as BarDataSet

            set1.entries = values
            chartView.data.notifyDataChanged()
            chartView.notifyDataSetChanged()
        } else {
            val set = BarDataSet(values, "Data Set")

            set.setColors(ColorTemplate.rgb("#9CB4E5"))
            set.setDrawValues(false)

            val dataSets = ArrayList<IBarDataSet>()

            dataSets.add(set)

            val data = BarData(dataSets)
            chartView.data = data
            chartView.setFitBars(true)
            chartView.setScaleXEnabled(false)
            chartView.setScaleYEnabled(false)
            chartView.setDoubleTapToZoomEnabled(false)
            // Bars sit one x unit apart, so a width of 0.8 leaves a gap of 0.2 between them.
            data.barWidth = 0.8f
        }

        chartView.invalidate()

    }

    /**
     * Parsing a date-only pattern gives midnight local time, which the back and next methods rely
     * on when they add minutes and seconds. An unparsable string makes sdf.parse throw
     * ParseException.
     */
    private fun getCalendarInstance(value: String): Calendar {
        val cal = Calendar.getInstance()
        cal.time = sdf.parse(value)
        return cal
    }
}
