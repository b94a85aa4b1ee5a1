/*
 * Shows mobile or Wi-Fi data use: a ring chart with total usage and plan figures, a list of apps
 * by usage, and a lower block that three icons switch between that list and a
 * CalculatorHistoryData child fragment. provideYourFragmentView builds the binding, presenter and
 * adapter, caches views, shows the loading state and asks the presenter for data. The presenter
 * answers through the View methods below. The lateinit fields must be filled by loadViews and
 * loadListeners before anything reads them. binding is null after onDestroyView, so setAppsData,
 * setWifiUnlimitedChartData and setCircleProgressBar return early then.
 */
package com.veldato.coco.views.consumption

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldato.coco.R
import com.veldato.coco.controlers.common.circleChart.BaseChartFragment
import com.veldato.coco.controlers.common.database.appsConsumption.AppsViewModel
import com.veldato.coco.controlers.common.database.excludedApps.ExcludedAppsViewModel
import com.veldato.coco.databinding.FragmentConsumptionMobilewifiBinding
import com.veldato.coco.utils.Constants
import com.veldato.coco.views.consumption.adapters.AppsConsumptionAdapter
import com.veldato.coco.views.consumption.calculator.CalculatorHistoryData
import com.veldato.coco.views.consumption.interfaces.ConsumptionFragmentContractor
import com.veldato.coco.views.customViews.CustomTextView
import com.ixvoza.netperform.data.NetPerformData
import com.ixvoza.netperformx.NetPerformDataX
import com.ixvoza.netperformx.data.Cause
import com.ixvoza.netperformx.data.ErrorResponse
import com.ixvoza.netperformx.data.TopApp

/**
 * Both MOBILE and WIFI go through one class. mDataType is given to this constructor and kept in the
 * arguments, so a screen the system re-creates through the no-argument constructor keeps it; the
 * presenter and header title read it.
 */
class ConsumptionFragment(dataType: Constants.DATA_TYPE = Constants.DATA_TYPE.MOBILE) :
    BaseChartFragment(),
    ConsumptionFragmentContractor.View {
    init { arguments = Bundle().apply { putSerializable("DATA_TYPE", dataType) } }
    /**
     * A getter with no backing field, so each read goes back to the arguments bundle.
     * requireArguments throws IllegalStateException if the arguments are null, and the cast fails
     * if the stored value is not a DATA_TYPE.
     */
    private val mDataType get() = requireArguments().getSerializable("DATA_TYPE") as Constants.DATA_TYPE

    private lateinit var mImgApps: ImageView
    private lateinit var mImgCalculator: ImageView
    private lateinit var mImgHistory: ImageView
    /**
     * Non-null from provideYourFragmentView until onDestroyView; the binding!! reads below depend
     * on that window.
     */
    private var binding: FragmentConsumptionMobilewifiBinding? = null
    /**
     * Stays 0 until setCircleProgressBar stores the total it is given and passes it on to
     * presenter.setupEvents.
     */
    private var mTotalMobileUsage: Long = 0
    private lateinit var mTxtCalendar: TextView
    private lateinit var mTxtTotalUsage: TextView
    private lateinit var mTxtBillingData: TextView
    private lateinit var mTxtPercentNoMobile: TextView
    private lateinit var mViewContainerAppsList: LinearLayout
    private lateinit var mFragWMHistoryDataContainer: FragmentContainerView
    private lateinit var mLlLoading: LinearLayout
    private lateinit var rvDetails: RecyclerView
    private lateinit var cvDetails: LinearLayout
    private lateinit var appsViewModel: AppsViewModel
    private lateinit var excludedAppsViewModel: ExcludedAppsViewModel
    private lateinit var presenter: ConsumptionFragmentContractor.Presenter
    private lateinit var appsConsumptionAdapter: AppsConsumptionAdapter
    private lateinit var netPerformDataX: NetPerformDataX

    override fun provideYourFragmentView(
        inflater: LayoutInflater?,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the caller adds the returned root itself; a null
        // inflater throws here.
        binding = FragmentConsumptionMobilewifiBinding.inflate(inflater!!, parent, false)
        presenter = ConsumptionFragmentPresenter(requireContext(), this)
        appsConsumptionAdapter = AppsConsumptionAdapter()
        netPerformDataX = NetPerformDataX(requireContext().applicationContext)
        // The type is handed over before loadData and initAppData call the presenter further down.
        presenter.setDataType(mDataType)

        // Order matters: showLoading touches mLlLoading and cvDetails, which loadViews assigns.
        // initAppData reads appsViewModel, which loadListeners assigns. Swapping either pair
        // throws UninitializedPropertyAccessException.
        loadViews()
        loadListeners()
        showLoading()

        // Data is requested only when NetPerformData reports it is available. Otherwise the
        // loading state is taken away at once.
        if (NetPerformData.getInstance().isDataAvailable()) {
            presenter.loadData()
        } else hideLoading()

        // Runs whether or not data is available, so the apps view model reaches the presenter
        // either way.
        initAppData()

        return binding!!.root
    }

    override fun getSetHeaderTitle(): Int {
        // The when is used as an expression, so it must cover every DATA_TYPE; adding a constant
        // breaks compilation until a title is mapped here.
        return when (mDataType) {
            Constants.DATA_TYPE.MOBILE -> {
                R.string.title_consumo
            }
            Constants.DATA_TYPE.WIFI -> {
                R.string.title_consumo_wifi
            }
        }
    }

    private fun loadViews() {
        // These three views live inside the included apps-list layout, so they are looked up from
        // that container and not from the binding's own fields.
        rvDetails = binding!!.viewContainerAppsList.findViewById(R.id.rvDetailList)
        cvDetails = binding!!.viewContainerAppsList.findViewById(R.id.cvDetails)
        mLlLoading = binding!!.viewContainerAppsList.findViewById(R.id.llLoading)
        mViewContainerAppsList = binding!!.viewContainerAppsList
        mTxtCalendar = binding!!.txtCalendar
        mTxtTotalUsage = binding!!.includeChart.txtTotalUsage
        mTxtBillingData = binding!!.includeChart.txtTotalGB
        mTxtPercentNoMobile = binding!!.includeChart.txtPercentNoMobile
        rvDetails.layoutManager = LinearLayoutManager(context)
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes do not force a relayout of the list's parent.
        rvDetails.setHasFixedSize(true)
        mFragWMHistoryDataContainer = mViewContainerAppsList
            .findViewById(R.id.fragWMHistoryDataContainer)

        // A new CalculatorHistoryData replaces the one a rebuilt view's container still holds.
        // commit() is asynchronous, so the child attaches after this method returns.
        childFragmentManager.beginTransaction().apply {
            replace(
                com.veldato.R.id.fragWMHistoryDataContainer,
                CalculatorHistoryData.newInstance()
            )
            commit()
        }
        mImgApps = binding!!.imgApps
        mImgCalculator = binding!!.imgCalculator
        mImgHistory = binding!!.imgHistoryData

        // Each icon calls onSelectorVisibility with its own type. Only these taps change the lower
        // block; nothing here picks an initial tab.
        mImgApps.setOnClickListener {
            onSelectorVisibility(Constants.CONSUMPTION_SPINNER_TYPE.APPS)
        }
        mImgHistory.setOnClickListener {
            onSelectorVisibility(Constants.CONSUMPTION_SPINNER_TYPE.HISTORY)
        }
        mImgCalculator.setOnClickListener {
            onSelectorVisibility(Constants.CONSUMPTION_SPINNER_TYPE.CALCULATOR)
        }
    }

    private fun initAppData() {
        presenter.initAppData(appsViewModel)
    }

    override fun isBackFragment(): Boolean = false

    private fun loadListeners() {
        // ViewModelProvider(this) scopes both view models to this fragment. They outlive view
        // re-creation but are not shared with the activity or with other fragments.
        appsViewModel = ViewModelProvider(this).get(AppsViewModel::class.java)
        excludedAppsViewModel = ViewModelProvider(this).get(ExcludedAppsViewModel::class.java)
    }

    override fun setAppsData(responseListApps: List<TopApp>) {
        binding ?: return // the screen was left before the reply
        // The adapter is attached only when the first reply arrives, so the list has no adapter
        // while loading.
        rvDetails.adapter = appsConsumptionAdapter

        // Each branch passes the matching DATA_TYPE to the adapter, so the list formats its rows
        // for the same type as the screen.
        when (mDataType) {
            Constants.DATA_TYPE.MOBILE -> {
                appsConsumptionAdapter.setCustomUsageStatsList(
                    responseListApps,
                    requireContext(),
                    Constants.DATA_TYPE.MOBILE
                )
            }

            Constants.DATA_TYPE.WIFI -> {
                appsConsumptionAdapter.setCustomUsageStatsList(
                    responseListApps,
                    requireContext(),
                    Constants.DATA_TYPE.WIFI
                )
            }
        }

        // setOnClickListener replaces any earlier listener, so repeated replies still leave one
        // click handler on the plan figure and on the calendar text. Both open the plan settings
        // through the presenter.
        this.view?.findViewById<View>(R.id.txtTotalGB)?.let {
            this.view?.findViewById<CustomTextView>(R.id.txtTotalGB)?.setOnClickListener {
                presenter.loadConfigPlan(this)
            }
        }

        mTxtCalendar.setOnClickListener {
            presenter.loadConfigPlan(this)
        }

        // Excluded apps are requested only after the list is filled, and again on every later
        // setAppsData call.
        presenter.getExcludedAppsData(excludedAppsViewModel)
    }

    override fun setCalendarText(value: String) {
        mTxtCalendar.text = value
    }

    override fun setWifiUnlimitedChartData() {
        binding ?: return
        // With an unlimited plan the figure becomes the infinite text at 18sp and the percentage
        // is hidden. setMobileChartData uses 12sp for its HTML figure instead.
        mTxtBillingData.text = getString(R.string.fragment_consumo_infinite)
        mTxtBillingData.textSize = 18f
        mTxtPercentNoMobile.visibility = View.GONE

        try {
            // Centers the total-usage text on both axes once the percentage line beside it is
            // gone.
            this.view?.findViewById<CustomTextView>(R.id.txtTotalUsage)?.let {
                it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            }
        } catch (e: Exception) {
        }
    }

    override fun setMobileChartData(
        userDataPercentValue: String,
        dataValue: String
    ) {

        mTxtPercentNoMobile.text = userDataPercentValue
        // dataValue is HTML markup, parsed in legacy mode so that block tags become line breaks.
        mTxtBillingData.text = HtmlCompat.fromHtml(
            dataValue,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        mTxtBillingData.textSize = 12f
    }

    override fun setTotalUsage(dataValue: String) {
        mTxtTotalUsage.text = HtmlCompat.fromHtml(
            dataValue,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Called by the presenter with the total usage to show on the arc view.
     */
    override fun setCircleProgressBar(totalUsage: Long) {
        binding ?: return
        mTotalMobileUsage = totalUsage

        // The tracks are built on the arc view first, coloured from excellent to low. Events for
        // that same view are set up only afterwards, using the stored total.
        presenter.createTracks(
            binding!!.includeChart.dynamicArcViewUsage,
            LinearInterpolator(),
            ContextCompat.getColor(requireContext(), R.color.bar_quality_excellent),
            ContextCompat.getColor(requireContext(), R.color.bar_quality_low)
        )

        presenter.setupEvents(binding!!.includeChart.dynamicArcViewUsage, mTotalMobileUsage)
    }

    override fun handleError(result: ErrorResponse<Cause>) {
        // Only Cause.NonRecoverableProblem carries a throwable to log; other causes are left alone.
        val cause = result.error as? Cause.NonRecoverableProblem ?: return
        val error = cause.throwable
        // Writes the full stack trace at debug level under the CocoLogDebug tag; nothing changes
        // on screen.
        Log.d("CocoLogDebug", "sas ${error.stackTraceToString()}")
    }

    /**
     * No work here; the arc is set up through presenter.createTracks and presenter.setupEvents in
     * setCircleProgressBar.
     */
    override fun setupEvents() {
    }

    override fun createTracks() {

    }

    /**
     * showLoading and hideLoading each show one of the two views and hide the other, so exactly
     * one of them is visible after either call.
     */
    override fun showLoading() {
        mLlLoading.visibility = View.VISIBLE
        cvDetails.visibility = View.GONE
    }

    /**
     * Passes base straight to getDimension from BaseChartFragment.
     */
    override fun getDimen(base: Float): Float = this.getDimension(base)

    override fun hideLoading() {
        mLlLoading.visibility = View.GONE
        cvDetails.visibility = View.VISIBLE
    }

    private fun onSelectorVisibility(typeValue: Constants.CONSUMPTION_SPINNER_TYPE) {
        // Each case first resets all three icons to the default tint, then tints the chosen one,
        // so only one icon looks pressed.
        when (typeValue) {
            Constants.CONSUMPTION_SPINNER_TYPE.APPS -> {
                setDefaultIconsState()
                setPressedIconState(mImgApps)
                // APPS shows the apps list and hides the child-fragment container; CALCULATOR does
                // the reverse. Both then set the block title from the enum's type string.
                binding!!.viewContainerAppsList.findViewById<View>(R.id.includeAppsConsumption)
                    .visibility = View.VISIBLE
                mFragWMHistoryDataContainer.visibility = View.GONE
                setBlockTitle((Constants.CONSUMPTION_SPINNER_TYPE.APPS.type))
            }

            Constants.CONSUMPTION_SPINNER_TYPE.HISTORY -> {
                setDefaultIconsState()
                setPressedIconState(mImgHistory)
                // HISTORY changes only the icons here; visibility and title are left as they were,
                // and the presenter's loadHistory handles the rest.
                presenter.loadHistory(this)
            }

            Constants.CONSUMPTION_SPINNER_TYPE.CALCULATOR -> {
                setDefaultIconsState()
                setPressedIconState(mImgCalculator)
                mFragWMHistoryDataContainer.visibility = View.VISIBLE
                binding!!.viewContainerAppsList.findViewById<View>(R.id.includeAppsConsumption)
                    .visibility = View.GONE
                setBlockTitle((Constants.CONSUMPTION_SPINNER_TYPE.CALCULATOR.type))
            }
            else -> {
            }
        }
    }

    private fun setBlockTitle(value: String) {
        binding!!.txtConsumptionDownBlockTitle.text = value
    }

    private fun setDefaultIconsState() {
        mImgApps.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.circle_shadow_dark
            )
        )
        mImgCalculator.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.circle_shadow_dark
            )
        )
        mImgHistory.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.circle_shadow_dark
            )
        )
    }

    private fun setPressedIconState(item: ImageView) {
        item.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_color_permission
            )
        )
    }

    /**
     * After this, every binding!! access throws NullPointerException until the view is created
     * again; the replies that arrive later find binding null and are dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
