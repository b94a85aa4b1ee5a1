/*
 * Binds a list of TopApp entries to checkbox rows, one row per app, and reports every checkbox
 * toggle back through ExcludeAppListener. The adapter keeps no selection state of its own. On each
 * bind it asks the listener for the currently checked entities and marks the row checked when one
 * of them has the same package name. That means the listener's list is what keeps checks correct
 * as rows scroll.
 */
package com.veldato.coco.views.excludedApps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.veldato.coco.R
import com.veldato.coco.controlers.common.database.excludedApps.ExcludedAppsEntity
import com.veldato.coco.databinding.ItemExcludedAppBinding
import com.ixvoza.netperformx.data.TopApp

class ExcludeAppAdapter(
    private val mContext: Context,
    private val excludedAppDTO: List<TopApp>,
    private val excludeAppListener: ExcludeAppListener
) :
    RecyclerView.Adapter<ExcludeAppAdapter.DetailAppViewHolder>() {

    override fun getItemCount(): Int {
        return excludedAppDTO.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailAppViewHolder {
        val view =
            ItemExcludedAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailAppViewHolder(view)
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: DetailAppViewHolder, position: Int) {
        val app = excludedAppDTO[position]

        holder.binding.chCheckApp.isChecked =
            excludeAppListener.getActuallyChecked()
                .find { it.packageName == app.appDetails.packageName } != null

        excludeAppListener.getActuallyChecked()
            .find { it.packageName == app.appDetails.packageName }
            ?.let { holder.binding.chCheckApp.isChecked = true }
            ?:run { holder.binding.chCheckApp.isChecked = false }

        // An empty app name is shown as the label "Sistema" instead of a blank row.
        if (app.appDetails.appName == "") {
            holder.binding.itemAppName.text = "Sistema"
        } else {
            holder.binding.itemAppName.text = app.appDetails.appName
        }

        // Glide ties the load to mContext and shows ic_noname until the icon is ready.
        Glide.with(mContext).load(app.appDetails.icon)
            .placeholder(R.drawable.ic_noname)
            .fitCenter()
            .centerCrop()
            .circleCrop()
            .into(holder.binding.itemAppIcon)

        // Each bind replaces the listener, so a toggle reports the package name of the app
        // currently bound to this row.
        holder.binding.chCheckApp.setOnCheckedChangeListener { _, isCheck ->
            excludeAppListener.onAppChecked(app.appDetails.packageName, isCheck)
        }
    }

    inner class DetailAppViewHolder(val binding: ItemExcludedAppBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ExcludeAppListener {
        fun onAppChecked(packageName: String, checked: Boolean)
        fun getActuallyChecked() : List<ExcludedAppsEntity>
    }

}
