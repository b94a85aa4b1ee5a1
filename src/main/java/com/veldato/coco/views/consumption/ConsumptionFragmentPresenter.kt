/*
 * Shows a user's data consumption for the current billing cycle. It asks a usage library for
 * per-app and total byte counts over the days since the cycle began, filters and sorts them, and
 * passes the results to the view. Work runs on GlobalScope coroutines and returns to the UI thread
 * before updating the list or chart. loadData must run first, because it creates the usage client
 * that getTotalUse and getExcludedAppsData read. The selected data type decides which byte count
 * each step uses, and createTracks must run before setupEvents so the chart has a series to
 * animate.
 */
package com.veldato.coco.views.consumption

import android.app.usage.NetworkStats
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.animation.Interpolator

import androidx.navigation.fragment.NavHostFragment

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.veldato.circularchart.DecoView
import com.veldato.circularchart.charts.SeriesItem
import com.veldato.circularchart.events.DecoEvent
import com.veldato.coco.CocoApp
import com.veldato.coco.R
import com.veldato.coco.controlers.common.database.appsConsumption.AppsViewModel
import com.veldato.coco.controlers.common.database.excludedApps.ExcludedAppsEntity
import com.veldato.coco.controlers.common.database.excludedApps.ExcludedAppsViewModel
import com.veldato.coco.controlers.data.InitNetworkStatsM
import com.veldato.coco.utils.Constants
import com.veldato.coco.utils.DateRangeUtils
import com.veldato.coco.utils.FunctionsUtils
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.utils.Utils
import com.veldato.coco.views.consumption.interfaces.ConsumptionFragmentContractor
import com.ixvoza.netperformx.NetPerformDataX
import com.ixvoza.netperformx.data.ErrorResponse
import com.ixvoza.netperformx.data.Success
import com.ixvoza.netperformx.data.TopApp
import com.ixvoza.netperformx.time.TimeSpans

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsumptionFragmentPresenter(
    internal val mContext: Context,
    private val view: ConsumptionFragmentContractor.View
) :
    ConsumptionFragmentContractor.Presenter {
    /**
     * Selected type, MOBILE until setDataType changes it. It is read by the sort, the zero filter,
     * the excluded-apps sum and isUnlimited.
     */
    private var mDataType: Constants.DATA_TYPE = Constants.DATA_TYPE.MOBILE

    /**
     * Assigned only in loadData, so every method that queries usage needs loadData to have run
     * first.
     */
    private lateinit var netPerformDataX: NetPerformDataX

    /**
     * Stays null until getExcludedAppsData stores the excluded list.
     */
    private var excludedApps: List<ExcludedAppsEntity>? = null

    /**
     * Index that addSeries returned for the progress series, so that setupEvents animates that
     * series and not the background track.
     */
    private var mSeries1Index: Int = 0

    /**
     * Reads the billing cycle start on the main dispatcher, runs the stats setup on IO, and logs
     * only after that setup has returned.
     */
    override fun initAppData(appsViewModel: AppsViewModel) {
        GlobalScope.launch(Dispatchers.Main) {
            val startDate = FunctionsUtils.getBillingCycle(mContext).start
            withContext(Dispatchers.IO) {
                InitNetworkStatsM().init(mContext, startDate, appsViewModel)
            }
            Log.i("CocoLogDebug", "Added apps")
        }
    }

    override fun loadData() {
        // Each call builds a new client and replaces the previous one.
        netPerformDataX =
            NetPerformDataX(mContext.applicationContext)

        GlobalScope.launch {
            // The span covers the days from the current cycle's start, so both the list and the
            // totals describe the same period.
            when (val data = netPerformDataX.getTopApps(
                TimeSpans.lastNDays(
                    DateRangeUtils.getDaysToStartActualCycle(
                        mContext
                    )
                )
            )) {
                is Success -> {
                    ThreadUtils.runOnUiThread { setAppsDataFromResponse(data.get()) }
                }
                is ErrorResponse -> {
                    // The spinner is hidden before the error is handled, so a failed load does not
                    // leave it showing.
                    ThreadUtils.runOnUiThread { hideLoading(); view.handleError(data) }
                }
            }
        }
    }

    private fun setAppsDataFromResponse(response: List<TopApp>) {
        val data: MutableList<TopApp> = response.toMutableList()

        // The comparator compares lower to upper, which gives descending order. An app with 5 MB
        // comes before one with 2 MB. Because removeAll keeps order, the list stays sorted after
        // the filters below.
        data.sortWith { upper, lower ->
            when (mDataType) {
                Constants.DATA_TYPE.MOBILE ->
                    lower.mobileUsage.totalBytes.compareTo(upper.mobileUsage.totalBytes)
                Constants.DATA_TYPE.WIFI ->
                    lower.wifiUsage.totalBytes.compareTo(upper.wifiUsage.totalBytes)
            }
        }

        // Drop entries without a package name, keeping the uids UID_REMOVED and UID_TETHERING
        data.removeAll {
            (it.appDetails.packageName == "null") && (it.appDetails.uid != NetworkStats.Bucket.UID_TETHERING) &&
                (it.appDetails.uid != NetworkStats.Bucket.UID_REMOVED)
        }

        // Only the selected type is checked. An app with Wi-Fi use but 0 mobile bytes is dropped
        // from the mobile list.
        when (mDataType) {
            Constants.DATA_TYPE.MOBILE ->
                data.removeAll { it.mobileUsage.totalBytes == 0L }
            Constants.DATA_TYPE.WIFI ->
                data.removeAll { it.wifiUsage.totalBytes == 0L }
        }

        // Loading ends only after sorting and filtering, just before the list and the
        // days-to-cycle-end text reach the view.
        hideLoading()
        view.setAppsData(data)
        view.setCalendarText(getCalendarText())
    }

    private fun getCalendarText() =
        DateRangeUtils.getDaysToEndActualCycle(mContext)

    override fun showLoading() {
        view.showLoading()
    }

    override fun hideLoading() {
        view.hideLoading()
    }

    /**
     * The parameter shadows the field, so the type passed here, not the stored one, picks the byte
     * count. The excluded bytes are subtracted from that total. For example, 3 GB of mobile use
     * with 1 GB excluded shows 2 GB.
     */
    override fun getTotalUse(mDataType: Constants.DATA_TYPE, excludedData: Long) {
        GlobalScope.launch {
            when (val data = netPerformDataX.getTotalDataUsage(
                TimeSpans.lastNDays(
                    DateRangeUtils.getDaysToStartActualCycle(
                        mContext
                    )
                )
            )) {
                is Success -> {
                    when (mDataType) {
                        Constants.DATA_TYPE.MOBILE -> ThreadUtils.runOnUiThread {
                            setCircleProgressBarData(data.get().mobileUsage.totalBytes - excludedData)
                        }
                        Constants.DATA_TYPE.WIFI -> ThreadUtils.runOnUiThread {
                            setCircleProgressBarData(data.get().wifiUsage.totalBytes - excludedData)
                        }
                    }
                }
                is ErrorResponse -> { view.handleError(data) }
            }
        }
    }

    // A stored quantity of -1, or the Wi-Fi type, is unlimited. A missing key reads as 0, which
    // is a plan.
    private fun isUnlimited(quantity: Long) = quantity == -1L || mDataType == Constants.DATA_TYPE.WIFI

    /**
     * With a plan, the chart gets the used percent and the plan size. When unlimited, it shows the
     * unlimited chart. In both cases the total text and the progress bar are set.
     */
    private fun setCircleProgressBarData(totalUsage: Long) {
        val quantity = SharedPreference.getValueLong(mContext, "com.veldato.coco.DATA_QUANTITY", 0)
        if (!isUnlimited(quantity)) view.setMobileChartData(
            Utils.getUsedDataPercent(
                mContext,
                totalUsage
            ),
            // A quantity that is not whole GB was saved in MB, so it is shown with decimals.
            Utils.parseDataToGBString(quantity, quantity % (1024 * 1024 * 1024) != 0L)
        )
        else view.setWifiUnlimitedChartData()
        // The total always keeps decimals, whatever unit the plan was saved in.
        view.setTotalUsage(Utils.parseDataToGBString(totalUsage, true))
        view.setCircleProgressBar(totalUsage)
    }

    /**
     * For example, 512 MB used of a 1 GB quantity gives 536870912 * 100 / 1073741824 = 50.0.
     */
    override fun getPercent(mTotalMobileUsage: Long): Float {
        // Float division: a quantity of 0 bytes gives Infinity, which the cap below shows as 100.
        val calculated =
            (mTotalMobileUsage * 100f / SharedPreference.getValueLong(
                mContext,
                "com.veldato.coco.DATA_QUANTITY",
                0
            ))
        // Usage above the quantity is capped, so 1.5 GB of 1 GB shows as 100, not 150.
        return if (calculated >= 100f) 100f else calculated
    }

    /**
     * Only stores the type. Nothing reloads until a later load or total call reads it.
     */
    override fun setDataType(mDataType: Constants.DATA_TYPE) {
        this.mDataType = mDataType
    }

    override fun loadConfigPlan(consumptionFragment: ConsumptionFragment) {
        // The plan is marked as unconfigured before navigating, so the destination treats the plan
        // as not set up.
        CocoApp.getInstance().setIsPlanConfigured(mContext, false)
        NavHostFragment.findNavController(consumptionFragment).navigate(R.id.consumption_main)
    }

    override fun getExcludedAppsData(excludedAppsViewModel: ExcludedAppsViewModel) {
        GlobalScope.launch {

            // The stored entities supply the package names that filter the usage query.
            excludedApps = excludedAppsViewModel.getAllData()
            val sourcePackages = ArrayList<String>()
            var totalExcludedResponse = 0L

            for (app in excludedApps!!) {
                sourcePackages.add(app.packageName)
            }

            // Asks only for the excluded packages' usage over the same cycle span that getTotalUse
            // uses.
            when (val topApps = netPerformDataX.getTopAppsFiltered(
                TimeSpans.lastNDays(DateRangeUtils.getDaysToStartActualCycle(mContext)), sourcePackages)
            ) {
                is Success -> {
                    for (app in topApps.get()) {
                        Log.d("CocoLogDebug", "sas")
                        // This reads the field, not a parameter, so the type set by setDataType
                        // decides which bytes are summed.
                        totalExcludedResponse += if (mDataType == Constants.DATA_TYPE.WIFI) app.wifiUsage.totalBytes else app.mobileUsage.totalBytes
                    }
                    // The excluded apps' bytes of the selected type are summed here, and the sum is
                    // passed on as the amount to subtract.
                    getTotalUse(mDataType, totalExcludedResponse)
                }
                // Without the excluded apps' use, the total is still asked for with nothing taken off.
                is ErrorResponse -> { view.handleError(topApps); getTotalUse(mDataType, 0) }
            }
        }
    }

    /**
     * Rebuilds the chart from scratch: a full background track first, then the progress series, so
     * repeated calls do not stack series.
     */
    override fun createTracks(decoView: DecoView, interpolator: Interpolator, color: Int, secondaryColor: Int) {
        decoView.deleteAll()
        decoView.configureAngles(270, 0)

        // A fully transparent track spanning the whole 0 to 100 range, drawn at the same width as
        // the progress series.
        decoView.addSeries(
            SeriesItem.Builder(Color.parseColor("#00000000"))
                .setRange(0f, 100f, 100f)
                .setLineWidth(view.getDimen(7f))
            .build()
        )

        // The progress series starts at 0, so the first event animates it up from empty to the
        // percent.
        val series1Item1 = SeriesItem.Builder(color, secondaryColor)
            .setRange(0f, 100f, 0f)
            .setInterpolator(interpolator)
            .setLineWidth(view.getDimen(7f))
            .setSpinDuration(3000)
            .setSpinClockwise(true)
            .build()

        mSeries1Index = decoView.addSeries(series1Item1)
    }

    override fun setupEvents(decoView: DecoView, mTotalMobileUsage: Long) {

        // An empty chart means createTracks has not run, so no series index is valid to target.
        if (decoView.isEmpty) {
            throw IllegalStateException("Unable to add events to empty View")
        }

        // Resetting first keeps events from an earlier call from running alongside the new one.
        decoView.executeReset()

        // Unlimited, the ring is drawn full at 100 percent instead of as a share of the quantity.
        val percent =
            if (!isUnlimited(SharedPreference.getValueLong(mContext, "com.veldato.coco.DATA_QUANTITY", 0))) {
                getPercent(mTotalMobileUsage)
            } else 100f

        // Moves the progress series to the percent after a delay of 500.
        val event: DecoEvent = DecoEvent.Builder(percent)
            .setIndex(mSeries1Index)
            .setDelay(500)
            .build()

        decoView.addEvent(event)
    }

    override fun loadHistory(consumptionFragment: ConsumptionFragment) {
        // Only navigates; no state is changed before leaving.
        NavHostFragment.findNavController(consumptionFragment).navigate(R.id.history_consumption_data)
    }
}
