/*
 * Shows mobile and Wi-Fi data use as two bar charts with totals for a date range, chosen as a week
 * or a month in a spinner and stepped backward or forward with two arrows. The fragment inflates
 * its binding, creates the presenter, wires the listeners and then asks for the current week. The
 * presenter answers through the View methods: it sets the range text, the totals and the loading
 * overlay, and it fetches the chart views it fills. The charts, presenter and binding are
 * file-level properties, so every instance of this fragment shares them.
 */
package com.veldato.coco.views.consumption.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.github.mikephil.charting.charts.BarChart
import com.veldato.coco.R
import com.veldato.coco.controlers.common.BaseFragment
import com.veldato.coco.databinding.FragmentConsumptionHistoryDataBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Reading this before loadListeners assigns it throws UninitializedPropertyAccessException.
 */
internal lateinit var mChartMobile: BarChart
internal lateinit var mChartwifi: BarChart
internal lateinit var presenter: ConsumptionHistoryDataContractor.Presenter
/**
 * Set in provideYourFragmentView and cleared in onDestroyView; methods that use !! assume the view
 * still exists.
 */
internal var binding: FragmentConsumptionHistoryDataBinding? = null

/**
 * A simple [Fragment] subclass.
 * Use the [ConsumptionHistoryData.newInstance] factory method to
 * create an instance of this fragment.
 */
class ConsumptionHistoryData : BaseFragment(), ConsumptionHistoryDataContractor.View,
    AdapterView.OnItemSelectedListener {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun provideYourFragmentView(
        inflater: LayoutInflater?,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist first, because loadListeners and the presenter callbacks
        // dereference it.
        binding = FragmentConsumptionHistoryDataBinding.inflate(inflater!!, parent, false)

        presenter = ConsumptionHistoryDataPresenter(requireContext(), this)

        loadListeners()

        // This runs last, so the first range, totals and charts load only after the listeners and
        // chart references are ready.
        presenter.getActualWeekDate()

        return binding!!.root
    }

    /**
     * Caches both chart views for getChartMobile and getChartWifi, and fills the period spinner
     * from the elapsed_history_data array.
     */
    private fun loadListeners() {
        mChartMobile = binding!!.chartMobile
        mChartwifi = binding!!.chartWifi

        val adapter = ArrayAdapter.createFromResource(
            requireContext(), R.array.elapsed_history_data,
            R.layout.spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding!!.elapsedDateSpinner.adapter = adapter
        binding!!.elapsedDateSpinner.onItemSelectedListener = this

        binding!!.imgBackDate.setOnClickListener {
            // The range text is read as "start - end": splitting on "-" and removing spaces turns
            // "X - Y" into "X", the start of the shown period.
            val valueStart =
                binding!!.txtDateRange.text.toString().split("-")[0].replace(" ", "")
            presenter.getBackPeriod(valueStart)
        }

        binding!!.imgNextDate.setOnClickListener {
            // Takes the part after the first "-", which is "Y" for "X - Y"; the text must contain
            // a "-", or index 1 does not exist.
            val valueEnd =
                binding!!.txtDateRange.text.toString().split("-")[1].replace(" ", "")
            presenter.getNextPeriod(valueEnd)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 requests the current week and position 1 the current month; any other
        // position does nothing.
        when (position) {
            0 -> {
                presenter.getActualWeekDate()
            }
            1 -> {
                presenter.getActualMonthDate()
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Nothing
    }

    override fun setActualWeek(value: String) {
        binding!!.txtDateRange.text = value
    }

    override fun showLoading() {
        // Goes through ThreadUtils.runOnUiThread, so the presenter can call this from a background
        // thread.
        ThreadUtils.runOnUiThread {
            binding!!.layLoading.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        ThreadUtils.runOnUiThread {
            // The safe calls make this a no-op once the view has been destroyed.
            binding?.layLoading?.visibility = View.GONE
        }
    }

    override fun loadMobileTotalData(valueTotalUsage: String) {
        // A total that arrives after onDestroyView is dropped, because binding is null by then.
        binding?.txtHistoryMobileData?.text = valueTotalUsage
    }

    override fun loadWifiTotalData(valueTotalUsage: String) {
        binding?.txtHistoryWifiData?.text = valueTotalUsage
    }

    /**
     * Returns the cached chart, so this works only after provideYourFragmentView has run.
     */
    override fun getChartMobile(): BarChart {
        return mChartMobile
    }

    override fun getChartWifi(): BarChart {
        return mChartwifi
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A reply arriving after this finds binding null and leaves the views alone.
        binding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment. The parameters are not used.
         *
         * @return A new instance of fragment ConsumptionHistoryData.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) = ConsumptionHistoryData()
    }

    override fun getSetHeaderTitle(): Int = R.string.title_history_data

    override fun isBackFragment(): Boolean = true
}
