package com.veldato.coco.views.consumption.history

import com.github.mikephil.charting.charts.BarChart
import com.veldato.coco.databinding.FragmentConsumptionHistoryDataBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Shared by every fragment instance; assigned in provideYourFragmentView and loadListeners.
 */
internal lateinit var mChartMobile: BarChart
internal lateinit var mChartwifi: BarChart
internal lateinit var presenter: ConsumptionHistoryDataContractor.Presenter
internal var binding: FragmentConsumptionHistoryDataBinding? = null
