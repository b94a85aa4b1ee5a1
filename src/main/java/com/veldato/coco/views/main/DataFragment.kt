/*
 * Shows the device's coverage: a live signal circle fed by phone signal-strength callbacks, three
 * per-technology progress bars, and time-share percentages read from stored connectivity rows. On
 * view creation it binds the views, then either shows a permission notice or registers the
 * listeners, depending on the permission and location state. Signal strings flow from
 * MyPhoneStateListener into setDataDbm, which redraws the circle and, through setTechnologyData,
 * schedules a reload of averaged dBm values by setMedia. setPercentData totals elapsed seconds per
 * connection type into the secs fields, which the coverage bars, the percent texts and the
 * operator comparator read; setMedia fills the media fields that the signal bars read. The
 * spinner, the date-range dialog and the mobile and wifi buttons switch which of these the bars
 * and charts show.
 */
package com.veldato.coco.views.main

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.app.Dialog
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.veldato.circularchart.DecoView
import com.veldato.circularchart.charts.SeriesItem
import com.veldato.circularchart.charts.SeriesLabel
import com.veldato.circularchart.events.DecoEvent
import com.veldato.coco.CocoApp
import com.veldato.coco.R
import com.veldato.coco.analytics.FirebaseAnalyticsConstants
import com.veldato.coco.analytics.FirebaseAnalyticsSender
import com.veldato.coco.controlers.common.circleChart.BaseChartFragment
import com.veldato.coco.controlers.common.database.connectivity.ConnectivityEntity
import com.veldato.coco.controlers.common.database.connectivity.ConnectivityViewModel
import com.veldato.coco.databinding.MainCoverageFragmentBinding
import com.veldato.coco.utils.Constants.CONNECTION_TYPE
import com.veldato.coco.utils.Constants.DATA_TYPE
import com.veldato.coco.utils.Constants.ELAPSED_TIMES
import com.veldato.coco.utils.Constants.TECH_SPINNER_TYPE
import com.veldato.coco.utils.DateRange
import com.veldato.coco.utils.DateRangeUtils
import com.veldato.coco.utils.FunctionsUtils
import com.veldato.coco.utils.LocationUtils
import com.veldato.coco.utils.MyPhoneStateListener
import com.veldato.coco.utils.NetworkUtil
import com.veldato.coco.utils.StrengthCoverageUtils
import com.veldato.coco.utils.permissions.PermissionUtils
import com.veldato.coco.views.customViews.ButtonFont
import com.veldato.coco.views.customViews.CustomTextView
import com.veldato.coco.views.customViews.spinners.ElapsedTimeListAdapter
import com.veldato.coco.views.customViews.spinners.ElapsedTimeModel
import com.veldato.coco.views.main.interfaces.DataFragmentContractor
import com.veldato.coco.views.myDeviceInfo.WifiData
import com.veldato.coco.views.permissionRequestGrouped.PermissionRequestGrouped

import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.launch

/**
 * Serves as the View side of DataFragmentContractor and receives wifi visibility callbacks from
 * WifiData and selections from the technology spinner.
 */
class DataFragment() : BaseChartFragment(),
    DialogInterface.OnDismissListener, WifiData.WifiDataListener, AdapterView.OnItemSelectedListener,
    DataFragmentContractor.View {
    /**
     * Set in onCreateView and cleared in onDestroyView; each binding!! read assumes the fragment's
     * view exists in between.
     */
    private var binding: MainCoverageFragmentBinding? = null

    /**
     * Created in onCreateView with this fragment as its view; it supplies the chart numbers and
     * the two technology range ends that setCircleProgressBar scales the signal between.
     */
    private lateinit var presenter: DataFragmentContractor.Presenter
    /**
     * All lateinit views here are looked up in loadViews, which onViewCreated calls before any of
     * them is read.
     */
    lateinit var mWarningAnim: LottieAnimationView
    lateinit var mWarningAnimMin: LottieAnimationView
    lateinit var mWarningAnimWifi: LottieAnimationView
    lateinit var mLayConsBarsContainer: ConstraintLayout
    lateinit var mPermissionNeededAlert: ConstraintLayout
    lateinit var mTxtPermissionNeededBlurred: CustomTextView
    lateinit var mTxtPermissionType: CustomTextView
    lateinit var mBtnActivate: ButtonFont
    lateinit var mLayRefreshCircle: LinearLayout
    lateinit var mFragDeviceContainer: FragmentContainerView
    lateinit var mFragWifiContainer: FragmentContainerView
    lateinit var mTechSpinner: Spinner
    lateinit var mLayLocationPermissionInfo: LinearLayout
    lateinit var mLow: CustomTextView
    lateinit var mMedium: CustomTextView
    lateinit var mGood: CustomTextView
    lateinit var mExcellent: CustomTextView

    /**
     * False means the next signal update builds the circle arc with createTracks; once true, later
     * updates only animate it. The refresh button sets it back to false so the arc is rebuilt.
     */
    private var isCreatedTrack = false

    /**
     * Registered with the TelephonyManager in setListeners and unregistered in onDestroy.
     */
    var psListener: MyPhoneStateListener? = null

    /**
     * Running dBm averages per technology, rebuilt by setMedia from the stored rows and read by
     * the signal-mode bars; 0 marks a technology with no value yet.
     */
    var media2G = 0
    var media3G = 0
    var media4G = 0

    /**
     * Elapsed seconds per connection type, summed by setPercentData from all stored rows.
     */
    var secs2G = 0f
    var secs3G = 0f
    var secs4G = 0f
    var secs5G = 0f
    var secsWifi = 0f
    /**
     * Sum of the 2G, 3G, 4G and 5G seconds only; wifi seconds stay out of it, so every percent
     * taken against it is a share of mobile time.
     */
    var totalSecs = 0f

    private lateinit var connectivityViewModel: ConnectivityViewModel

    /**
     * Last rows loaded by setPercentData and setMedia, kept so the loops can walk them after the
     * suspend calls return.
     */
    private var connections: List<ConnectivityEntity>? = null
    private var medias: List<ConnectivityEntity>? = null
    /**
     * Null until a range is picked in the dialog; setMedia treats null as all stored media rows,
     * and the delayed reload in setTechnologyData passes this value on.
     */
    private var chosenRange: DateRange? = null
    var acti: Context? = null
    /**
     * The tab view remembered by onItemSelected; setMedia compares it by reference to pick signal
     * or coverage bars.
     */
    private var presentTab: View? = null
    lateinit var root: View
    lateinit var wifiThread: Thread
    /**
     * Stays null until setListeners runs; if it never ran, the unregister call in onDestroy throws
     * into its empty catch.
     */
    var telephonyManager: TelephonyManager? = null

    /**
     * Overwritten while createTracks and setViewBarEvent walk the sections, and set back to -1
     * after the series are added.
     */
    private var mSeries1Index = -1

    companion object {
        const val className = "MainActivity - DataFragment"
    }

    //~ :___________________________________ OnCreate Area ________________________________________~//
    override fun provideYourFragmentView(
        layoutInflater: LayoutInflater?, viewGroup: ViewGroup?, bundle: Bundle?
    ): View = binding!!.root

    /**
     * The binding and presenter are set up first so that both exist before setCustomValues and
     * every later lifecycle step that reads them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanseState: Bundle?
    ): View {
        binding = MainCoverageFragmentBinding.inflate(inflater, container, false)
        presenter = DataFragmentPresenter(requireContext(), this)
        root = binding!!.root
        setCustomValues()
        return binding!!.root
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadViews must run before anything else here, because it fills the lateinit views and
        // acti that the branches below dereference.
        loadViews()
        setCalendarTime()
        // Without the needed permissions the blurred notice is shown, yet the listeners are still
        // registered so the rest of the screen works.
        if (!PermissionUtils.checkPermissionsGranted(CocoApp.getInstance())) {
            enableBlurredData()
            setListeners()
        } else {
            // acti was set by loadViews just above; the result of isLocationEnabled is unwrapped
            // with !!, so a null result throws here.
            if (LocationUtils.isLocationEnabled(acti!!)!!) {
                setListeners()
                sendAnalytics(
                    FirebaseAnalyticsConstants.EVENT_TYPE.TRE_PERMISSION_GRANTED,
                    "5_MAIN_PERMISSONS_ALLOWED"
                )
            } else {
                // In this branch no listeners are registered; onActivityResult registers them when
                // request 101 comes back with RESULT_OK.
                checkLocation()
            }
        }
    }

    // : ___ USER INTERFACE FUNCTIONS____________________________________________________________ :~//

    private fun enableBlurredData() {
        // The refresh circle is hidden while the notice is up; the two warning animations start
        // 500 ms later on the handler's thread.
        mLayRefreshCircle.visibility = View.INVISIBLE
        Handler().postDelayed({
            mWarningAnim.playAnimation()
            mWarningAnimMin.playAnimation()
        }, 500)
        mPermissionNeededAlert.visibility = View.VISIBLE
        // The phone message takes priority: it shows whenever phone permission is missing, and the
        // location message shows otherwise.
        if (!PermissionUtils.checkPermissionPhoneGranted(CocoApp.getInstance())) {
            mTxtPermissionNeededBlurred.text = getString(R.string.permission_needed_in_main_phone)
            mTxtPermissionType.text = getString(R.string.permission_needed_in_main_activate_phone)
        } else {
            mTxtPermissionNeededBlurred.text = getString(R.string.permission_needed_in_main_location)
            mTxtPermissionType.text = getString(R.string.permission_needed_in_main_activate_location)
        }

        // The button opens this app's details page in system settings and finishes the host
        // activity right after starting it; the analytics event is sent after both calls.
        requireView().findViewById<ButtonFont>(R.id.btnActivate).setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.data = uri
            startActivity(intent)
            requireActivity().finish()

            sendAnalytics(
                FirebaseAnalyticsConstants.EVENT_TYPE.TRE_PERMISSION_GRANTED,
                "5_MAIN_PERMISSONS_SETTINGS_PRESSED"
            )
        }
    }

    private fun loadViews() {
        // activity!! throws if the fragment is not attached; later code reads acti with !! and
        // depends on this assignment.
        acti = activity!!
        mWarningAnim = root.findViewById(R.id.warningAnim)
        mWarningAnimMin = root.findViewById(R.id.warningAnimMin)
        mWarningAnimWifi = root.findViewById(R.id.warningAnimWifi)
        mLayConsBarsContainer = root.findViewById(R.id.layConsBarsContainer)
        mPermissionNeededAlert = root.findViewById(R.id.permissionNeededAlert)
        mTxtPermissionNeededBlurred = root.findViewById(R.id.txtPermissionNeededBlurred)
        mTxtPermissionType = root.findViewById(R.id.txtPermissionType)
        mBtnActivate = root.findViewById(R.id.btnActivate)
        mLayRefreshCircle = root.findViewById(R.id.layRefreshCircle)
        mFragDeviceContainer = root.findViewById(R.id.fragDeviceContainer)
        mFragWifiContainer = root.findViewById(R.id.fragWifiContainer)
        mTechSpinner = root.findViewById(R.id.techSpinner)
        mLayLocationPermissionInfo = binding!!.layLocationPermissionInfo
        mLow = binding!!.includeDevice.txtLow
        mMedium = binding!!.includeDevice.txtMedium
        mGood = binding!!.includeDevice.txtGood
        mExcellent = binding!!.includeDevice.txtExcellent
    }

    /**
     * Before any range is picked, the calendar label shows the today entry; any failure to set it
     * is only logged.
     */
    private fun setCalendarTime() {
        try {
            requireView().findViewById<CustomTextView>(R.id.txtCalendar).text = String.format(
                getString(R.string.main_activity_elapsed_time_dialog),
                getString(R.string.main_activity_elapsed_time_dialog_today)
            )
        } catch (e: Exception) {
            Log.d("CocoLogDebug", "HORROR!")
        }
    }

    private fun setListeners() {
        telephonyManager =
            requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The method reference routes every signal string the listener produces into setDataDbm.
        psListener = MyPhoneStateListener(activity, telephonyManager, this::setDataDbm)
        telephonyManager!!.listen(psListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        // The view model is obtained before setPercentData and setMedia below, since both read the
        // lateinit connectivityViewModel.
        connectivityViewModel = ViewModelProvider(this).get(ConnectivityViewModel::class.java)

        ArrayAdapter.createFromResource(
            requireContext(),
            R.array.tech_entries,
            R.layout.spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            mTechSpinner.adapter = adapter
        }
        mTechSpinner.onItemSelectedListener = this
        // With an empty string, the dBm text shows only the unit and the toInt call in
        // setCircleProgressBar throws, which the catch in setDataDbm logs, so the circle is not
        // drawn yet.
        setDataDbm("")
        // Order on start: seconds totals first, then the technology label and chart numbers, then
        // the dBm averages from all stored rows.
        setPercentData()
        setTechnologyData()
        setMedia(null)

        requireView().findViewById<CustomTextView>(R.id.txtCalendar).setOnClickListener {
            showDialog()
        }

        requireView().findViewById<ImageView>(R.id.imgRefresh).setOnClickListener {
            // Resetting the flag makes the next signal update rebuild the arc from scratch, while
            // setPercentData recounts the seconds now.
            isCreatedTrack = false
            setPercentData()
        }

        requireView().findViewById<ImageView>(R.id.imgMobileData).setOnClickListener {
            // setWifiDataVisibility(false) restores the main container but also shows the wifi
            // chart; the circleChartVisibility call at the end of this handler switches back to
            // the main circle chart.
            setWifiDataVisibility(false)
            updateHeaderTitle(R.string.main_activity_coverage_mobile)
            requireView().findViewById<ImageView>(R.id.imgMobileData).backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.text_color_permission
                    )
                )
            requireView().findViewById<ImageView>(R.id.imgWifiData).backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.circle_shadow_dark
                    )
                )
            // setTechnologyData refreshes the technology name and chart numbers and schedules
            // another delayed reload of the averages.
            setTechnologyData()
            circleChartVisibility(R.layout.circle_chart)
        }

        requireView().findViewById<ImageView>(R.id.imgWifiData).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.imgWifiData).backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.text_color_permission
                    )
                )
            requireView().findViewById<ImageView>(R.id.imgMobileData).backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.circle_shadow_dark
                    )
                )
            // A new WifiData instance replaces the last one on every wifi tap. The container's
            // views are removed in showWifiSection(false).
            childFragmentManager.beginTransaction()
                .replace(R.id.fragWifiContainer, WifiData.newInstance(this)).commit()
            // The wifi dBm is read once at the tap; showWifiData does not keep the reading up to
            // date afterwards.
            showWifiData()
            setWifiDataVisibility(true)
            updateHeaderTitle(R.string.main_activity_coverage_wifi)
        }

        binding!!.imgLocationInfo.setOnClickListener {
            mLayLocationPermissionInfo.bringToFront()
            mLayLocationPermissionInfo.visibility = View.VISIBLE
        }

        // The comparator shows the 4G share of mobile time next to the operators' LTE ratios.
        binding!!.imgCompare.setOnClickListener {
            // percentValue is the 4G share of mobile seconds: for example 30 s of 4G out of 120 s
            // total gives "25.0", which is passed as 25.0f.
            findNavController().navigate(R.id.operator_comparator,
                bundleOf("percentValue" to getPercentToFloat(getPercent(secs4G, totalSecs))))
        }

        binding!!.includeLocationInfo.imgCloseLocationInfo.setOnClickListener{
            mLayLocationPermissionInfo.visibility = View.GONE
        }

        // Opens this app's details page in system settings without finishing the activity, unlike
        // the button in the blurred notice.
        binding!!.includeLocationInfo.btnGoToSettings.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", requireContext().packageName, null)
            })
        }
    }

    private fun showWifiData() {
        // Every view here is looked up inside the wifi chart include, so the ids match the main
        // chart's ids but refer to different views.
        val mWifiLayout = root.findViewById<View>(R.id.includeWifiChart)
        val mTxtTechnology = mWifiLayout.findViewById<CustomTextView>(R.id.txtTechnology)
        val mTxtSignal = mWifiLayout.findViewById<CustomTextView>(R.id.txtSignal)
        val mTxtQualityCircle = mWifiLayout.findViewById<CustomTextView>(R.id.txtQualityCircle)
        val mTxtMinValue = mWifiLayout.findViewById<CustomTextView>(R.id.txtMinValue)
        val mTxtMaxValue = mWifiLayout.findViewById<CustomTextView>(R.id.txtMaxValue)
        val mArcWifiDecoView = mWifiLayout.findViewById<DecoView>(R.id.dynamicArcView1)
        // This local shadows the field of the same name and refers to the refresh circle inside
        // the wifi include, which is hidden along with the max value row.
        val mLayRefreshCircle = mWifiLayout.findViewById<LinearLayout>(R.id.layRefreshCircle)
        val mLayMaxValue = mWifiLayout.findViewById<LinearLayout>(R.id.layMaxValue)

        mTxtTechnology.text = getString(R.string.main_activity_plus_info_wifi)
        mLayRefreshCircle.visibility = View.GONE
        mLayMaxValue.visibility = View.GONE

        val wifiDbm = NetworkUtil.getWifiSignal(requireContext())
        // 127 means no wifi signal available
        if (abs(wifiDbm) == 127) {
            mTxtSignal.text =
                getString(R.string.main_activity_no_data).uppercase(Locale.getDefault())
        } else {
            // The small tag renders the dBm unit smaller than the number; flag 0 is the legacy
            // HTML mode.
            mTxtSignal.text =
                HtmlCompat.fromHtml(wifiDbm.toString() + "<small> dBm</small>", 0)
            mTxtQualityCircle.text = StrengthCoverageUtils.getNetworkQualityName(CONNECTION_TYPE.WIFI, wifiDbm)
        }
    }

    /**
     * Whatever the flag, the wifi chart is made visible and the main chart hidden; callers leaving
     * wifi follow up with circleChartVisibility(R.layout.circle_chart).
     */
    override fun setWifiDataVisibility(isActive: Boolean) {
        showWifiSection(isActive)
        circleChartVisibility(DATA_TYPE.WIFI.type)
    }

    /**
     * Showing wifi hides the main linear container; leaving it clears the wifi fragment
     * container's views and shows the container again.
     */
    private fun showWifiSection(isActive: Boolean) {
        if (isActive) {
            requireView().findViewById<LinearLayout>(R.id.viewContainerLinear).visibility =
                View.GONE
        } else {
            mFragWifiContainer.removeAllViews()
            requireView().findViewById<LinearLayout>(R.id.viewContainerLinear).visibility =
                View.VISIBLE
        }
    }

    private fun deviceStrengthVisibility(type: Int) {
        // This only ever shows the device include; nothing in this method hides it again.
        if (type == R.layout.my_device_data_fragment) {
            requireView().findViewById<View>(R.id.includeDevice).visibility = View.VISIBLE
        }
    }

    /**
     * type is matched against two layout ids and the wifi DATA_TYPE value; the wifi branch leaves
     * the sections chart as it is, and any other value changes nothing.
     */
    private fun circleChartVisibility(type: Int) {
        if (type == R.layout.circle_chart) {
            requireView().findViewById<View>(R.id.includeChart).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.includeChartSections).visibility = View.GONE
            requireView().findViewById<View>(R.id.includeWifiChart).visibility = View.GONE
        } else if (type == R.layout.circle_chart_sections) {
            requireView().findViewById<View>(R.id.includeChart).visibility = View.GONE
            requireView().findViewById<View>(R.id.includeChartSections).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.includeWifiChart).visibility = View.GONE
        } else if (type == DATA_TYPE.WIFI.type) {
            requireView().findViewById<View>(R.id.includeWifiChart).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.includeChart).visibility = View.GONE
        }
    }

    private fun checkLocation() {
        // Asks LocationUtils to turn location on only when it is currently off; acti must already
        // be set by loadViews.
        if (!LocationUtils.isLocationEnabled(acti!!)!!) {
            LocationUtils.enableLocation(acti!!)
        }
    }

    // ~: ___ ON TAB SELECTED AREA__________________________________________________________________~
    // ___ CALLED WHEN < CONNECTIONS, COVERAGE > FUNCTION TAB ARE PRESSED __________________________ :~
    private fun onTabSelected(techViewType: TECH_SPINNER_TYPE) {
        // SIGNAL shows dBm bars with quality labels and restores the device strength and circle
        // chart; COVERAGE shows time-share bars with percent labels and changes no chart
        // visibility.
        when (techViewType) {
            TECH_SPINNER_TYPE.SIGNAL -> {
                requireView().findViewById<CustomTextView>(R.id.txtQualitysignal)
                    .setText(getString(R.string.main_activity_tech))
                setProgressBarsData(false)
                deviceStrengthVisibility(R.layout.my_device_data_fragment)
                circleChartVisibility(R.layout.circle_chart)
                changeBarsQualityLabel(TECH_SPINNER_TYPE.SIGNAL)
            }
            TECH_SPINNER_TYPE.COVERAGE -> {
                setProgressBarsData(true)
                requireView().findViewById<CustomTextView>(R.id.txtQualitysignal)
                    .setText(getString(R.string.main_activity_coverage_by_tech))
                changeBarsQualityLabel(TECH_SPINNER_TYPE.COVERAGE)
            }
            else -> {
            }
        }
    }

    /**
     * In coverage mode the four scale labels are fixed percent marks instead of the quality words
     * used for signal mode.
     */
    private fun changeBarsQualityLabel(valueType: TECH_SPINNER_TYPE) {
        when (valueType) {
            TECH_SPINNER_TYPE.SIGNAL -> {
                mLow.text = requireContext().getString(R.string.main_activity_low_lower)
                mMedium.text = requireContext().getString(R.string.main_activity_bad_lower)
                mGood.text = requireContext().getString(R.string.main_activity_good_lower)
                mExcellent.text = requireContext().getString(R.string.main_activity_excellent_lower)
            }
            TECH_SPINNER_TYPE.COVERAGE -> {
                mLow.text = "0%"
                mMedium.text = "25%"
                mGood.text = "75%"
                mExcellent.text = "100%"
            }
            else -> {
            }
        }
    }

    // : ___ Click action to set all idProgressBar's values ______________________________________ ~//
    private fun setProgressBarsData(enableSections: Boolean) {
        // view!! throws if the view is gone; the NullPointerException catch below only logs, so
        // the bars then keep their last values.
        try {

            // Each averaged dBm is mapped to a bar position through StrengthCoverageUtils for its
            // own technology.
            val barValue4G = StrengthCoverageUtils.getNetworkQualityPercent(
                CONNECTION_TYPE.CONNECTION_4G, media4G
            )
            val barValue3G = StrengthCoverageUtils.getNetworkQualityPercent(
                CONNECTION_TYPE.CONNECTION_3G, media3G
            )
            val barValue2G = StrengthCoverageUtils.getNetworkQualityPercent(
                CONNECTION_TYPE.CONNECTION_2G, media2G
            )

            // Signal mode colours each bar by the quality of its average and labels it with the
            // average dBm.
            if (!enableSections) {
                setBarData(
                    StrengthCoverageUtils.getNetworkQualityColor(
                        CONNECTION_TYPE.CONNECTION_2G,
                        media2G
                    ),
                    view!!.findViewById(R.id.progressBar2G),
                    barValue2G,
                    String.format(getString(R.string.main_activity_dbm), media2G.toString())
                )

                setBarData(
                    StrengthCoverageUtils.getNetworkQualityColor(
                        CONNECTION_TYPE.CONNECTION_3G,
                        media3G
                    ),
                    view!!.findViewById(R.id.progressBar3G),
                    barValue3G,
                    String.format(getString(R.string.main_activity_dbm), media3G.toString())
                )

                setBarData(
                    StrengthCoverageUtils.getNetworkQualityColor(
                        CONNECTION_TYPE.CONNECTION_4G,
                        media4G
                    ),
                    view!!.findViewById(R.id.progressBar4G),
                    barValue4G,
                    String.format(getString(R.string.main_activity_dbm), media4G.toString())
                )
            } else {
                // Coverage mode uses fixed technology colours and the share of mobile seconds: 30
                // s of 2G out of 120 s gives "25.0", so the bar sits at 25 and shows that text.
                setBarData(
                    R.color.bar_2g_tech,
                    view!!.findViewById(R.id.progressBar2G),
                    getPercentToFloat(getPercent(secs2G, totalSecs)),
                    String.format(
                        getString(R.string.main_activity_percent),
                        getPercentToFloat(getPercent(secs2G, totalSecs))
                    )
                )

                setBarData(
                    R.color.bar_3g_tech,
                    view!!.findViewById(R.id.progressBar3G),
                    getPercentToFloat(getPercent(secs3G, totalSecs)),
                    String.format(
                        getString(R.string.main_activity_percent),
                        getPercentToFloat(getPercent(secs3G, totalSecs))
                    )
                )

                setBarData(
                    R.color.bar_4g_tech,
                    view!!.findViewById(R.id.progressBar4G),
                    getPercentToFloat(getPercent(secs4G, totalSecs)),
                    String.format(
                        getString(R.string.main_activity_percent),
                        getPercentToFloat(getPercent(secs4G, totalSecs))
                    )
                )
            }
        } catch (e: NullPointerException) {
            // Reached when view!! above finds no view, for example when a delayed reload runs
            // after the view is destroyed.
            Log.e("CocoLogDebug", "setProgressBarsData - The bars is null")
        }
    }

    // : setBarData ________ // :~
    private fun setBarData(
        @ColorRes backColor: Int,
        progressBar: TextRoundCornerProgressBar,
        barValue: Float,
        barLabelText: String
    ) {
        // Sets the fill and its label text first; the label colour then depends on how far the bar
        // is filled.
        progressBar.progress = barValue
        progressBar.setProgressText(barLabelText)
        // At 90 or above the label gets the light colour, below 90 the dark text colour.
        if (barValue >= 90F) {
            progressBar.setTextProgressColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.background_light_white
                )
            )
        } else {
            progressBar.setTextProgressColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_dark
                )
            )
        }
        // backColor is a colour resource id and is resolved against the activity here.
        progressBar.progressColor = ContextCompat.getColor(requireActivity(), backColor)
    }

    // ~: __________________________________ setMedia _________________________________________ :~
    private fun setMedia(dateRange: DateRange?) {
        // Runs in lifecycleScope, so the load is cancelled with the fragment's lifecycle; a null
        // range loads every media row, a range loads only rows inside it.
        lifecycleScope.launch {
            medias = if (dateRange == null) {
                connectivityViewModel.getAllMediaData()
            } else {
                connectivityViewModel.getAllMediaByRange(dateRange)
            }
            // The averages are cleared first, so each reload folds the rows in from scratch.
            clearMedias()
            // medias!! assumes the view model returned a list; an empty list leaves all three
            // averages at 0.
            for (s in medias!!) {
                mediaByType(s.connectionType, s.signalMedia)
            }
            // Bars are redrawn in the mode of the remembered tab; with no tab remembered yet,
            // signal mode is used.
            when (presentTab) {
                view?.findViewById<View>(R.id.txtQuality) -> setProgressBarsData(false)
                view?.findViewById<View>(R.id.txtTech) -> setProgressBarsData(true)
                else -> setProgressBarsData(false)
            }
        }
    }

    private fun clearMedias() {
        media2G = 0
        media3G = 0
        media4G = 0
    }

    /**
     * Folds each new value into the stored one by halving their sum: -80, -90, -100 give -80, then
     * -85, then -185/2 = -92 with integer division rounding toward zero.
     */
    private fun mediaByType(type: Int, dbmValue: Int) {
        // Only codes 2, 3 and 4 are folded in; rows of any other connection type are skipped.
        when (type) {
            2 -> {
                // A stored 0 counts as no value yet, so the next reading replaces it rather than
                // being averaged with it.
                media2G = if (media2G != 0) (media2G + dbmValue) / 2 else dbmValue
            }
            3 -> {
                media3G = if (media3G != 0) (media3G + dbmValue) / 2 else dbmValue
            }
            4 -> {
                media4G = if (media4G != 0) (media4G + dbmValue) / 2 else dbmValue
            }
        }
    }

    // : __ DATA SIGNAL / COVERAGE__________________________________________________ :~
    // ~: __ SHOW DATA SIGNAL__________________________________ :~
    fun setDataDbm(value: String?) {
        // Called with each signal string from MyPhoneStateListener; any failure below, including a
        // value that does not parse as an integer, is only logged.
        try {
            if (value != null)
                // A null value clears the text; the !! in setCircleProgressBar then throws, and
                // the catch below logs it, so the circle keeps its last state.
                requireView().findViewById<CustomTextView>(R.id.txtSignal)
                    .setText(HtmlCompat.fromHtml("$value<small> dBm</small>", 0))
            else
                requireView().findViewById<CustomTextView>(R.id.txtSignal).text = ""

            // The circle is redrawn before the quality name, so a value that cannot be parsed
            // stops both at the first step.
            setCircleProgressBar(this.getTypeConnection(), value)
            setQualityDecibels(value)

        } catch (e: Exception) {
            Log.d("CocoLogDebug", "DataFragment - setDataDbm - Horror")
        }
    }

    /**
     * The value must parse as an integer; the name depends on both the current connection type and
     * the dBm.
     */
    private fun setQualityDecibels(value: String?) {
        requireView().findViewById<CustomTextView>(R.id.txtQualityCircle)
            .setText(StrengthCoverageUtils.getNetworkQualityName(this.getTypeConnection(), value!!.toInt()))
    }

    // __ SETS THE CHART DATA NUMBERS, TECHNOLOGY NAME AND DATA IN CIRCLE
    private fun setTechnologyData() {
        // The technology name and the type passed to the presenter are both read fresh from
        // StrengthCoverageUtils on each call.
        requireView().findViewById<CustomTextView>(R.id.txtTechnology)
            .setText(this.getTypeConnectionString())

        // The presenter works on the root view to show the numbers of the current technology,
        // through loadChartNumber and removeChartNumbers.
        presenter.showTechChartNumbers(binding!!.root, this.getTypeConnection())

        // setCircleProgressBar calls setTechnologyData on every signal update, so each update
        // queues another reload, of the range the user chose, on the main looper 10 s later.
        Handler(Looper.getMainLooper()).postDelayed({
            setMedia(chosenRange)
            setProgressBarsData(false)
        }, 10000)
    }

    /**
     * Returns the type string of the current network class; acti and the application must both be
     * present or the !! throws.
     */
    private fun getTypeConnectionString(): String {
        return StrengthCoverageUtils.getNetworkClass(
            acti!!,
            activity?.application!!
        ).type
    }

    private fun getTypeConnection(): CONNECTION_TYPE {
        return StrengthCoverageUtils.getNetworkClass(
            acti!!,
            activity?.application!!
        )
    }

    // : setChartsData / SECTION NUMBERS _____________________________________________ :~
    private fun setPercentData() {
        // The seconds are loaded inside lifecycleScope; the observer below is attached right away,
        // without waiting for this load to finish.
        lifecycleScope.launch {
            connections = connectivityViewModel.getAllData()
            // The second counters start from zero, so each call totals the stored elapsed times once.
            secsWifi = 0f; secs2G = 0f; secs3G = 0f; secs4G = 0f; secs5G = 0f
            for (s in connections!!) {
                elementsByType(s.connectionType, s.elapsedTime.toFloat())
            }

            // Wifi is left out of the total: with 60 s wifi, 20 s 2G, 20 s 3G and 60 s 4G,
            // totalSecs is 100 and the wifi seconds are used only against totalSecs plus secsWifi.
            totalSecs = secs2G + secs3G + secs4G + secs5G
            setPercentText()
        }
        // The observer of an earlier call is dropped first, so one observer is attached at a time.
        connectivityViewModel.allConnections.removeObservers(viewLifecycleOwner)
        connectivityViewModel.allConnections.observe(viewLifecycleOwner) { rows ->
            Log.d("CocoLogDebug", "asdas")
            // The observer is dropped when the list holds exactly one row. With more rows it
            // stays attached and does nothing.
            if (rows.size == 1) {
                setMedia(null)
                connectivityViewModel.allConnections.removeObservers(viewLifecycleOwner)
            }
        }
    }

    // SHOWS DECIBELS SIGNAL IN THE CIRCLE CHART
    private fun setCircleProgressBar(connectionType: CONNECTION_TYPE, signalMedia: String?) {

        // The string is parsed first, so a null or non-numeric value stops the method before
        // anything is drawn or scheduled.
        val technologyColor = StrengthCoverageUtils.getNetworkQualityColor(
            connectionType,
            signalMedia!!.toInt()
        )

        // Every signal update passes through here, so the chart numbers refresh and one more
        // delayed reload is queued per update.
        setTechnologyData()

        // The refresh button's circle background is tinted with the quality colour of the current
        // reading.
        val circleDrawable: Drawable = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.circle_shape_main_color
        )!!
        val wrappedDrawable = DrawableCompat.wrap(circleDrawable)
        DrawableCompat.setTint(
            wrappedDrawable,
            ContextCompat.getColor(requireActivity(), technologyColor)
        )
        requireView().findViewById<ImageView>(R.id.imgRefresh).background =
            circleDrawable

        // Position of the signal inside the technology range, as a percentage
        val minConnectionValue = presenter.getMaxTechValue(this.getTypeConnection())
        val maxConnectionValue = presenter.getMinTechValue(this.getTypeConnection())
        // With getMaxTechValue at -50, getMinTechValue at -120 and a signal of -85: signalRange is
        // 50, signalMax 120, setPercentValue 70, and (85 - 50) / 70 * 100 gives 50, so the arc is
        // drawn at 100 - 50 = 50.
        val signalRange = abs(minConnectionValue)
        val signalMax = abs(maxConnectionValue)
        val setPercentValue = abs(signalMax - signalRange)
        var signal: Float = abs(signalMedia.toInt()).toFloat()
        signal -= signalRange
        signal /= setPercentValue
        signal *= 100

        // The first update builds a single-series arc from getArrayPercent; later ones only queue
        // an animation event on the existing arc.
        if (!isCreatedTrack) {
            createTracks(
                R.id.dynamicArcView1,
                LinearInterpolator(),
                100F,
                getArrayPercent(
                    100F - signal,
                    ContextCompat.getColor(
                        requireActivity(),
                        technologyColor
                    )
                )
            )
            isCreatedTrack = true
        } else {
            addAnimationEvent(
                requireView().findViewById(R.id.dynamicArcView1),
                100F - signal,
                ContextCompat.getColor(requireActivity(), technologyColor)
            )
        }
    }

    // : setChartsSectionNumbers ____________________________________ :~
    private fun setCircularChartSections() {
        // Draws the sections arc with its maximum set to the mobile share, so the sections fill
        // only that part of the ring.
        createTracks(
            R.id.dynamicArcViewSections,
            LinearInterpolator(),
            getTotalMobileDataPercent(),
            getSectionsArrayPercent()
        )
    }

    /**
     * Wraps one value and colour into a one-item list; the empty label means createTracks adds no
     * series label for it.
     */
    private fun getArrayPercent(
        percent: Float,
        @ColorInt color: Int
    ): ArrayList<TechonolgyParamsChart> {
        val array: ArrayList<TechonolgyParamsChart> = ArrayList()
        array.add(TechonolgyParamsChart(color, "", percent))
        return array
    }

    //  : getTotalMobileDataPercent _____________________ :~
    private fun getTotalMobileDataPercent(): Float {
        // Takes the wifi share of all seconds, wifi included, away from 100: 60 s wifi of 160 s
        // gives "37.5" and so 62.5. With no seconds at all, getPercent gives "0,00" and the result
        // is 100.
        return 100 - getPercent(secsWifi, getTotalWifiData()).replace(",", ".")
            .toFloat()
    }

    private fun getTotalWifiData(): Float {
        // Total seconds including wifi, the denominator for the wifi share.
        return totalSecs + secsWifi
    }

    /**
     * Each value is where a section's arc ends, with all arcs starting at 0: with shares 12.5,
     * 12.5 and 37.5 of a mobile share of 62.5, the 2G arc ends at 62.5, 3G at 50 and 4G at 37.5.
     */
    private fun getSectionsArrayPercent(): ArrayList<TechonolgyParamsChart> {
        val total2G = getPercentByTechnology(2)
        val total3G = getPercentByTechnology(3)
        val total4G = getPercentByTechnology(4)

        val array: ArrayList<TechonolgyParamsChart> = ArrayList()

        // A technology with no seconds is left out, so the list may hold zero to three sections
        // and the event indices shift with it.
        if (total2G != 0F) {
            array.add(
                TechonolgyParamsChart(
                    ContextCompat.getColor(requireActivity(), R.color.bar_2g_tech),
                    resources.getString(R.string.main_activity_2G),
                    getTotalMobileDataPercent()
                )
            )
        }
        if (total3G != 0F) {
            array.add(
                TechonolgyParamsChart(
                    ContextCompat.getColor(requireActivity(), R.color.bar_3g_tech),
                    resources.getString(R.string.main_activity_3G),
                    abs(getTotalMobileDataPercent() - total2G)
                )
            )
        }
        if (total4G != 0F) {
            array.add(
                TechonolgyParamsChart(
                    ContextCompat.getColor(requireActivity(), R.color.bar_4g_tech),
                    resources.getString(R.string.main_activity_4G),
                    (getTotalMobileDataPercent() - total2G - total3G)
                )
            )
        }
        return array
    }

    /**
     * Scales the technology's share of mobile time by the mobile share: 20 s of 100 s is 20%, and
     * with 62.5% mobile time that is 20 * 62.5 / 100 = 12.5.
     */
    private fun getPercentByTechnology(connectionType: Int): Float {
        var secsByTechnology = 0F
        when (connectionType) {
            2 -> secsByTechnology = secs2G
            3 -> secsByTechnology = secs3G
            4 -> secsByTechnology = secs4G
            else -> return 0F
        }
        var technologyPercent = getPercentToFloat(getPercent(secsByTechnology, totalSecs))
        var mobilePercent = getTotalMobileDataPercent()
        technologyPercent = (technologyPercent * mobilePercent) / 100
        return technologyPercent
    }

    // ~: ____________________________ createTrack FUNCTION _____________________________ :~
    // ___ Draws the background track and one series per section, then sets up their events. ___ :~
    private fun createTracks(
        @IdRes dyDecoView: Int,
        rampInterpolator: Interpolator,
        maxValueSegment: Float,
        sectionsParams: ArrayList<TechonolgyParamsChart>
    ) {
        // An empty section list or a missing view leaves the arc untouched.
        if (sectionsParams.size == 0) return

        val fragmentView = view ?: return
        val arcView = fragmentView.findViewById<DecoView>(dyDecoView)
        // Series Initialize
        arcView.deleteAll()
        // The ring's geometry is set on every build: 270 and 0 are passed as the angles.
        arcView.configureAngles(270, 0)
        // Create background track
        arcView.addSeries(
            SeriesItem.Builder(Color.parseColor("#00000000"))
                .setRange(0F, maxValueSegment, maxValueSegment)
                .setLineWidth(getDimension(7f))
                .build()
        )

        // Creates the section necessary values for the arc
        sectionsParams.forEachIndexed { index, sectionsParam ->
            Log.d("CocoLogDebug", "")
            mSeries1Index = index
            // Each section series starts empty at 0 with a range up to maxValueSegment; the events
            // added later move it to its value. A label is attached only when the section's label
            // is not empty.
            mSeries1Index = arcView.addSeries(
                SeriesItem.Builder(sectionsParam.color)
                    .setRange(0F, maxValueSegment, 0F)
                    .setInterpolator(rampInterpolator)
                    .setLineWidth(getDimension(7f))
                    .setSpinDuration(3000)
                    .setSpinClockwise(true)
                    .setSeriesLabel(
                        if (sectionsParam.label != "") SeriesLabel.Builder(
                            sectionsParam.label
                        ).setColorBack(sectionsParam.color)
                            .setColorText(Color.argb(255, 255, 255, 255)).build() else null
                    )
                    .build()
            )
        }
        mSeries1Index = -1
        // The events are set up once every series exists, with a base delay of 200 ms.
        setupEvents(dyDecoView, sectionsParams, 200, mSeries1Index)
    }

    // ~: ___________________ setUpEvents FUNCTION_________________________________ :~
    // ___ __________Function that set ups the specifics events of the chart. ________ :~
    // ___ __________ Set arc position according to the real percentage arc value. _____:~
    private fun setupEvents(
        @IdRes dyDecoView: Int,
        sectionsParam: ArrayList<TechonolgyParamsChart>,
        delay: Long,
        mSeries1Index: Int
    ) {
        // A missing view makes this a no-op; an arc with no series throws, which does not happen
        // right after createTracks has added them.
        val fragmentView = view ?: return
        val arcView = fragmentView.findViewById<DecoView>(dyDecoView)
        if (arcView.isEmpty) {
            throw IllegalStateException("Unable to add events to empty DecoView")
        }
        // The arc is reset before the new events are queued on it.
        arcView.executeReset()
        setViewBarEvent(arcView, sectionsParam, delay, mSeries1Index)
    }

    private fun setViewBarEvent(
        arcView: DecoView,
        sectionsParam: ArrayList<TechonolgyParamsChart>,
        delay: Long,
        mSeries1Index: Int
    ) {
        // Every section gets the same delay: 200 ms times 1.5 gives 300 ms.
        val mDelayCounter = delay * 1.5
        // Event indices start at 1 because createTracks adds the background track before the
        // section series, so section n is animated by event n + 1.
        var mIndex: Int = 1;
        sectionsParam.forEachIndexed { index, sectionParam ->
            this.mSeries1Index = index
            arcView.addEvent(
                DecoEvent.Builder(sectionParam.percent)
                    .setIndex(mIndex++)
                    .setDelay(mDelayCounter.toLong())
                    .setDuration(1500)
                    .build()
            )
        }
    }

    // Add individual event for animating arc paths
    private fun addAnimationEvent(arcView: DecoView, mobilePercentage: Float , color: Int) {
        val listener = object : DecoEvent.ExecuteEventListener {
            override fun onEventStart(decoEvent: DecoEvent) {
            }

            override fun onEventEnd(decoEvent: DecoEvent) {
            }
        }

        // Index 1 is the single section series that createTracks added after the background track
        // when it built this arc from getArrayPercent; the event animates it to the new value and
        // colour in 1000 ms.
        arcView.addEvent(
            DecoEvent.Builder(mobilePercentage)
                .setIndex(1)
                .setDelay(100)
                .setDuration(1000)
                .setColor(color)
                .setListener(listener)
                .build()
        )
    }

    //~: setElements by type: wifi, 2g...5g... ____________________ :~
    private fun elementsByType(connectionType: Int, secs: Float) {
        // Codes 1 to 5 add to wifi, 2G, 3G, 4G and 5G; rows with any other code are not counted.
        when (connectionType) {
            1 -> secsWifi += secs
            2 -> secs2G += secs
            3 -> secs3G += secs
            4 -> secs4G += secs
            5 -> secs5G += secs
        }
    }

    //~: getPercent
    private fun getPercent(secs: Float, total: Float): String {
        // A share of exactly 100 is printed with no decimals, any other with one, in the default
        // locale, so the separator may be a comma: 30 of 120 prints "25.0" or "25,0".
        val percent = (secs / total) * 100
        var percentString = if (percent == 100F) {
            String.format("%.0f", percent)
        } else {
            String.format("%.1f", percent)
        }
        // With a zero total and zero seconds, 0/0 is NaN and prints as "NaN", which is replaced by
        // "0,00"; getPercentToFloat then reads it as 0.0.
        if (percentString == "NaN") percentString = "0,00";
        return percentString
    }

    private fun getPercentToFloat(percentString: String): Float {
        // Strips minus signs and turns a comma separator into a dot so the string parses as a
        // float: "25,0" becomes 25.0.
        return percentString.replace("-", "").replace(",", ".").toFloat()
    }

    //~: setChartText
    private fun setPercentText() {
        // The mobile share is printed with one decimal and the sections maximum is fixed at 100;
        // the wifi share is shown as getPercent's own string, with its locale separator.
        requireView().findViewById<CustomTextView>(R.id.txtPercentTotal).text = String.format(
            getString(R.string.main_activity_percent),
            String.format("%.1f", getTotalMobileDataPercent())
        )
        requireView().findViewById<CustomTextView>(R.id.txtMaxValueSections).text =
            String.format(getString(R.string.main_activity_percent), "100")
        requireView().findViewById<CustomTextView>(R.id.txtPercentNoMobile).text = String.format(
            getString(R.string.main_activity_percent_wifi_connection),
            getPercent(secsWifi, getTotalWifiData())
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 101 is handled; any other request code is passed to the superclass and
        // nothing else happens.
        if (requestCode == 101) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Location was enabled, so the listeners skipped in onViewCreated are
                    // registered now.
                    setListeners()
                }
                Activity.RESULT_CANCELED -> {
                    // The dialog cannot be dismissed; accepting asks for location again,
                    // cancelling finishes the whole activity task with finishAffinity.
                    FunctionsUtils.createAlertDialog(
                        requireActivity(),
                        getString(R.string.location_enabled_dialog_title),
                        getString(R.string.location_enabled_dialog_description)
                    )
                        .setPositiveButton(activity?.getString(R.string.dialog_accept)) { dialog, which ->
                            checkLocation()
                        }
                        .setNegativeButton(activity?.getString(R.string.dialog_cancel)) { dialog, which ->
                            activity?.finishAffinity()
                        }
                        .setCancelable(false)
                        .show()
                }
            }
        }
    }

    // ~: _____________________showDialog____________________ :~
    // ____ Show AlertDialog titled to select the range to get data from daytime range.____ :~
    private fun showDialog() {
        // The ids 0 to 4 follow list order, and each entry carries the ELAPSED_TIMES value that
        // updateAllDataByChoosenRange turns into a date range.
        val allTimeList = arrayListOf(
            ElapsedTimeModel(
                0,
                getString(R.string.main_activity_elapsed_time_dialog_today),
                ELAPSED_TIMES.TODAY
            ),
            ElapsedTimeModel(
                1,
                getString(R.string.main_activity_elapsed_time_dialog_yesterday),
                ELAPSED_TIMES.YESTERDAY
            ),
            ElapsedTimeModel(
                2,
                getString(R.string.main_activity_elapsed_time_dialog_seven_days),
                ELAPSED_TIMES.LAST_SEVEN_DAYS
            ),
            ElapsedTimeModel(
                3,
                getString(R.string.main_activity_elapsed_time_dialog_last_month),
                ELAPSED_TIMES.LAST_MONTH
            ),
            ElapsedTimeModel(
                4,
                getString(R.string.main_activity_elapsed_time_dialog_last_three_months),
                ELAPSED_TIMES.LAST_THREE_MONTH
            ),
        )

        showCustomAlertDialogBox(allTimeList)
    }

    // ~: showCustomAlertDialogBox____________________________________ :~
    //____ ShowAlertDialog needed function to create and show the dialog in a listView. ______ :~
    private fun showCustomAlertDialogBox(allTimeList: List<ElapsedTimeModel>) {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.elapsed_time_dialog_list_view)
        // The window background is made transparent, so only the content layout draws a
        // background.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        val lvTimes: ListView = dialog.findViewById(R.id.lvTimes)
        val txtTitle = dialog.findViewById<TextView>(R.id.txtTitleDialog)
        lvTimes.adapter = ElapsedTimeListAdapter(
            requireContext(),
            R.layout.item_elapsed_time_dialog_list_layout,
            allTimeList,
        )

        lvTimes.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                clearMedias()
                Log.d(
                    "CocoLogDebug",
                    "${allTimeList[position].mValue}"
                )
                // The dialog is dismissed before the label and data are updated; the label reuses
                // the same format string as setCalendarTime.
                dialog.dismiss()
                requireView().findViewById<CustomTextView>(R.id.txtCalendar)
                    .setText(
                        String.format(
                            getString(R.string.main_activity_elapsed_time_dialog),
                            allTimeList[position].mValue
                        )
                    )
                // setPercentData reloads the seconds from getAllData, so the chosen range reaches
                // only the signal averages through setMedia below.
                setPercentData()
                // The averages were cleared above, so the bars show zero values until the range
                // load in setMedia finishes.
                updateAllDataByChoosenRange(allTimeList[position].typeValue)
            }
        dialog.show()
    }

    // ~: _________updateAllDataByChoosenRange________ :~
    // ____Update progressbars when user refreshes by time selected by user. For example: Last week. ___ :~
    private fun updateAllDataByChoosenRange(date: ELAPSED_TIMES) {
        // The range is stored before loading, so later delayed reloads in setTechnologyData use
        // the same range.
        chosenRange = DateRangeUtils.getRangeByType(date)
        setMedia(chosenRange)
    }

    // ~: _____lifecycle___ :~
    override fun onDismiss(dialogInterface: DialogInterface?) {
    }

    /**
     * Signal callbacks are stopped by listening with LISTEN_NONE; any exception, such as a null
     * manager when setListeners never ran, is swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            telephonyManager!!.listen(psListener, PhoneStateListener.LISTEN_NONE)
        } catch (ex: java.lang.Exception) {
        }
    }

    // ___: _________________________________________________________ ___ ===
    // ___: __________________ ONITEMSELECTED ANID SPINNER ____________ ___
    // ___: _________________________________________________________ ___ ===
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Log.d("CocoLogDebug", "")
        // Position 0 selects signal mode and position 1 coverage mode; the matching tab view is
        // remembered for setMedia's redraws, and other positions are ignored.
        when (position) {
            0 -> {
                onTabSelected(TECH_SPINNER_TYPE.SIGNAL)
                presentTab = this.view?.findViewById(R.id.txtQuality)
            }
            1 -> {
                onTabSelected(TECH_SPINNER_TYPE.COVERAGE)
                presentTab = this.view?.findViewById(R.id.txtTech)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        Log.d("CocoLogDebug", "")
    }

    private fun sendAnalytics(eventType: FirebaseAnalyticsConstants.EVENT_TYPE, eventSummary: String) {
        // The default parameters are set with PermissionRequestGrouped's className and the summary
        // text before the event of the given type is sent.
        FirebaseAnalyticsSender.setDefaultParams(PermissionRequestGrouped.className, eventSummary)
        FirebaseAnalyticsSender.sendAnalyticsEvent(eventType.type)
    }

    /**
     * Presenter callback that makes the given numbers layout visible.
     */
    override fun loadChartNumber(layNumbersChart: ConstraintLayout) {
        layNumbersChart.visibility = View.VISIBLE
    }

    /**
     * Hides each of the four per-technology number layouts inside the main chart include;
     * loadChartNumber makes a given layout visible again.
     */
    override fun removeChartNumbers() {
        binding!!.includeChart.includeContentNumbers.layNumbersChart2G.visibility = View.GONE
        binding!!.includeChart.includeContentNumbers.layNumbersChart3G.visibility = View.GONE
        binding!!.includeChart.includeContentNumbers.layNumbersChart4G.visibility = View.GONE
        binding!!.includeChart.includeContentNumbers.layNumbersChart5G.visibility = View.GONE
    }

    /**
     * The binding is dropped with the view, so binding!! reads after this point throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getSetHeaderTitle(): Int {
        return R.string.main_activity_coverage_mobile
    }

    /**
     * The no-argument overrides are left empty; this class draws its arcs through the private
     * overloads that take parameters.
     */
    override fun setupEvents() {
    }

    override fun isBackFragment(): Boolean {
        return false
    }

    override fun createTracks() {
    }
}
