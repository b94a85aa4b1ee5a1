/*
 * Shows each ComparatorDTOItem as a row with the operator name, a formatted usage percent and a
 * rounded progress bar tinted by quality band. setComparatorList supplies both the list and the
 * Context that onBindViewHolder reads for strings and colors, so it must run before the
 * RecyclerView binds any row. getItemCount reports the size of whichever list was last set.
 * ViewHolder looks up the row's views once at creation, so binding only assigns values.
 */
package com.veldato.coco.views.comparator.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.veldato.coco.R
import com.veldato.coco.views.comparator.objects.ComparatorDTOItem
import com.veldato.coco.views.customViews.CustomTextView

class ComparatorAdapter : RecyclerView.Adapter<ComparatorAdapter.ViewHolder?>() {
    /**
     * Starts empty so getItemCount returns 0 before any list is set; setComparatorList replaces it
     * by reference rather than copying it.
     */
    private var mComparatorList: MutableList<ComparatorDTOItem> = ArrayList()
    private lateinit var mContext: Context
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.comparator_item_row, viewGroup, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.operatorName.text = mComparatorList[position].operator
        // %.2f always gives two decimals, e.g. 37.5 becomes "37.50"; with no locale passed, the
        // decimal mark follows the device's default locale.
        viewHolder.operatorPercent.text = mContext.getString(R.string.main_activity_percent, String.format("%.2f", mComparatorList[position].cellUsageRatio))
        viewHolder.operatorProgressBar.progress = mComparatorList[position].cellUsageRatio.toFloat()
        // Bands include their upper bound: 25.0 is low, 50.0 is bad, 50.01 and 75.0 are good, and
        // anything above 75 is excellent.
        if (mComparatorList[position].cellUsageRatio <= 25) viewHolder.operatorProgressBar.setProgressColor(
            ContextCompat.getColor(mContext, R.color.bar_quality_low)
        ) else if (mComparatorList[position].cellUsageRatio <= 50) viewHolder.operatorProgressBar.setProgressColor(
            ContextCompat.getColor(mContext, R.color.bar_quality_bad)
        ) else if (mComparatorList[position].cellUsageRatio <= 75) viewHolder.operatorProgressBar.setProgressColor(
            ContextCompat.getColor(mContext, R.color.bar_quality_good)
        ) else viewHolder.operatorProgressBar.setProgressColor(
            ContextCompat.getColor(
                mContext,
                R.color.bar_quality_excellent
            )
        )
        // From 90 upward the label is drawn in the light color, and below that in the dark text
        // color; for example, 89.99 stays dark.
        if (mComparatorList[position].cellUsageRatio.toFloat() >= 90) viewHolder.operatorProgressBar.setTextProgressColor(
            ContextCompat.getColor(mContext, R.color.background_light_white)
        ) else viewHolder.operatorProgressBar.setTextProgressColor(
            ContextCompat.getColor(
                mContext,
                R.color.text_color_dark
            )
        )
    }


    override fun getItemCount(): Int {
        return mComparatorList.size
    }

    fun setComparatorList(comparatorList: MutableList<ComparatorDTOItem>, context: Context) {
        mContext = context
        mComparatorList = comparatorList
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val operatorProgressBar: TextRoundCornerProgressBar = v.findViewById(R.id.progressBar)
        val operatorPercent: CustomTextView = v.findViewById(R.id.itemPercent)
        val operatorName: CustomTextView = v.findViewById(R.id.itemOperatorName)
        val operatorIcon: ImageView = v.findViewById(R.id.itemOperatorIcon)
    }
}
