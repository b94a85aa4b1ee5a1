/*
 * Supplies rows for a list of ElapsedTimeModel entries. Each row shows the entry's mValue text in
 * the txtTimeItem TextView of an inflated item layout.
 */
package com.veldato.coco.views.customViews.spinners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.veldato.coco.R

class ElapsedTimeListAdapter(context: Context, resource: Int, private val timeList: List<ElapsedTimeModel>) :
    ArrayAdapter<ElapsedTimeModel>(context, resource, timeList) {

    /**
     * This override never reads convertView. Every call inflates a new
     * item_elapsed_time_dialog_list_layout row, and position indexes timeList directly.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view: View = layoutInflater.inflate(R.layout.item_elapsed_time_dialog_list_layout, parent, false)

        val elapsedTime: ElapsedTimeModel = timeList[position]
        val textViewTime = view.findViewById<TextView>(R.id.txtTimeItem)
        textViewTime.text = elapsedTime.mValue

        return view
    }
}
