/*
 * Runs a DecoView chart animation within the fragment lifecycle. onActivityCreated sets
 * mInitialized once a view exists; createAnimation then has subclasses build tracks through
 * createTracks, and through setupEvents when the fragment is user-visible. onResume and a visible
 * hint rebuild the chart this way, and a hidden hint clears it through stopFragment. The progress
 * listeners write animated values into TextViews while mUpdateListeners is true.
 */
package com.veldato.coco.controlers.common.circleChart

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.veldato.R
import com.veldato.circularchart.DecoView
import com.veldato.circularchart.charts.SeriesItem
import com.veldato.coco.controlers.common.BaseFragment

abstract class BaseChartFragment : BaseFragment() {
    /**
     * Until this is true, createAnimation does nothing, so onResume or a visible hint before
     * onActivityCreated builds no tracks.
     */
    private var mInitialized = false

    /**
     * Setting this false stops listeners from writing text without detaching them.
     */
    protected var mUpdateListeners = true

    protected fun addProgressListener(seriesItem: SeriesItem, view: TextView, format: String) {
        require(format.isNotEmpty()) { "String formatter can not be empty" }
        seriesItem.addArcSeriesItemListener(object : SeriesItem.SeriesItemListener {
            override fun onSeriesItemAnimationProgress(percentComplete: Float, currentPosition: Float) {
                if (mUpdateListeners) {
                    // A format containing "%%" is taken as a percentage, e.g. min 0, max 200,
                    // position 50 gives 0.25, shown as 25.
                    if (format.contains("%%")) {
                        val percentFilled: Float =
                            (currentPosition - seriesItem.minValue) / (seriesItem.maxValue - seriesItem.minValue)
                        view.text = String.format(format, percentFilled * 100f)
                    } else {
                        view.text = String.format(format, currentPosition)
                    }
                }
            }

            override fun onSeriesItemDisplayProgress(percentComplete: Float) {}
        })
    }

    /**
     * Percent mode uses 1 - position/seriesMax and ignores minValue, e.g. max 200, position 50
     * gives 75. Otherwise it uses the maxValue argument, e.g. 100 - 30 = 70.
     */
    protected fun addProgressRemainingListener(
        seriesItem: SeriesItem,
        view: TextView,
        format: String,
        maxValue: Float
    ) {
        require(format.isNotEmpty()) { "String formatter can not be empty" }
        seriesItem.addArcSeriesItemListener(object : SeriesItem.SeriesItemListener {
            override fun onSeriesItemAnimationProgress(percentComplete: Float, currentPosition: Float) {
                if (mUpdateListeners) {
                    if (format.contains("%%")) {
                        view.text =
                            String.format(
                                format, (1f - currentPosition / seriesItem.maxValue) * 100f
                            )
                    } else {
                        view.text = String.format(format, maxValue - currentPosition)
                    }
                }
            }

            override fun onSeriesItemDisplayProgress(percentComplete: Float) {}
        })
    }

    /**
     * Returns true only once initialized; tracks are rebuilt on every such call.
     */
    private fun createAnimation(): Boolean {

        if (mInitialized) {
            createTracks()
            // Fragment's visible hint defaults to true, so events are set up unless a hint of
            // false came first.
            if (super.getUserVisibleHint()) {
                setupEvents()
            }
            return true
        }
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            // Before a view exists, nothing is built; onActivityCreated handles the first build.
            if (view != null) {
                setDemoFinished(false)
                createAnimation()
            }
        } else {
            stopFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no view, mInitialized stays false, so later resumes build nothing.
        if (view == null) {
            return
        }
        mInitialized = true

        createAnimation()
    }

    protected fun stopFragment() {
        val decoView = getDecoView()
        // Resetting and then deleting every series lets the next createAnimation start from an
        // empty chart.
        if (decoView != null && !decoView.isEmpty) {
            decoView.executeReset()
            decoView.deleteAll()
        }

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        createAnimation()
    }

    protected abstract fun createTracks()
    protected abstract fun setupEvents()

    protected fun setDemoFinished(finished: Boolean) {
        view
    }

    /**
     * Converts dp to pixels, e.g. 10 at density 2.0 gives 20.
     */
    protected fun getDimension(base: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            base,
            resources.displayMetrics
        )
    }

    protected fun getDecoView(): DecoView? {
        // Without a fragment view there is no chart to resolve
        if (view == null) return null

        // findViewById returns null when the layout lacks dynamicArcView1, so callers get null in
        // that case as well.
        return try {
            requireView()
                .findViewById<DecoView>(R.id.dynamicArcView1)
        } catch (e: NullPointerException) {
            Log.e("CocoLogDebug", "Unable to resolve view ${e.message}")
            null
        }
    }

}
