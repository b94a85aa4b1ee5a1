/*
 * Binds a list of TopApp entries to app_usage_item_row rows, showing each app's package, name,
 * icon and byte usage for either mobile or Wi-Fi. setCustomUsageStatsList stores the context, list
 * and data type that every bind reads, so it must run before any row is bound. onBindViewHolder
 * fills a row from the app details. It then replaces the texts for the tethering and removed-app
 * UIDs or an empty app name, and the icon too for tethering. Last, it shows the mobile or Wi-Fi
 * total chosen by the stored data type. Every icon load goes through Glide with the same
 * placeholder and circle crop.
 */
package com.veldato.coco.views.consumption.adapters

import android.app.usage.NetworkStats
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.veldato.coco.R
import com.veldato.coco.utils.AppsUtils
import com.veldato.coco.utils.Constants
import com.veldato.coco.utils.Utils
import com.ixvoza.netperformx.data.TopApp

class AppsConsumptionAdapter : RecyclerView.Adapter<AppsConsumptionAdapter.ViewHolder>() {

    /**
     * Set only by setCustomUsageStatsList; reading it earlier fails because it is lateinit.
     */
    private lateinit var mContext: Context
    private var mCustomUsageStatsList: List<TopApp> = ArrayList()
    /**
     * Chooses which of the two usage totals onBindViewHolder shows.
     */
    private lateinit var mDataType: Constants.DATA_TYPE

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return ViewHolder(
            inflater.inflate(
                R.layout.app_usage_item_row,
                viewGroup, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.packageName.text = mCustomUsageStatsList[position].appDetails.packageName
        viewHolder.appName.text = mCustomUsageStatsList[position].appDetails.appName
        val packageIcon =
            AppsUtils.getAppIconByPackage(
                mContext = mContext,
                packageName = mCustomUsageStatsList[position].appDetails.packageName
            )!!
        setRowIcon(packageIcon, viewHolder.appIcon)

        //Exception row
        if (mCustomUsageStatsList[position].appDetails.uid == NetworkStats.Bucket.UID_TETHERING) {
            // UID_TETHERING overwrites the texts and the package icon already bound above.
            viewHolder.appName.text = "Hotspot"
            viewHolder.packageName.text = "Punto de acceso Wifi"
            val icon = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_hotspot, null)
            setRowIcon(icon, viewHolder.appIcon)
            Glide.with(mContext)
                .load(R.drawable.ic_hotspot)
                .placeholder(R.drawable.ic_noname)
                .fitCenter()
                .centerCrop()
                .circleCrop()
                .into(viewHolder.appIcon)
        } else if (mCustomUsageStatsList[position].appDetails.uid == NetworkStats.Bucket.UID_REMOVED) {
            // UID_REMOVED keeps the package icon bound above and changes only the texts.
            viewHolder.appName.text = "Apps desinstaladas"
            viewHolder.packageName.text = "Desconocidas"
        } else if (mCustomUsageStatsList[position].appDetails.appName == "") {
            viewHolder.appName.text = "Sistema"
        }
        // MOBILE shows mobileUsage.totalBytes and WIFI shows wifiUsage.totalBytes, each formatted
        // by getByteToReadableCountData; any other value sets no usage text.
        when (mDataType) {
            Constants.DATA_TYPE.MOBILE -> viewHolder.appUsage.text =
                Utils.getByteToReadableCountData(mCustomUsageStatsList[position].mobileUsage.totalBytes)
            Constants.DATA_TYPE.WIFI -> viewHolder.appUsage.text =
                Utils.getByteToReadableCountData(mCustomUsageStatsList[position].wifiUsage.totalBytes)
            else -> {}
        }
    }

    /**
     * Glide shows ic_noname until the drawable is loaded, then fits, crops and circle-crops it
     * into the row's ImageView.
     */
    private fun setRowIcon(icon: Drawable?, imgView: ImageView) {
        Glide.with(mContext)
            .load(icon)
            .placeholder(R.drawable.ic_noname)
            .fitCenter()
            .centerCrop()
            .circleCrop()
            .into(imgView)
    }

    override fun getItemCount(): Int {
        return mCustomUsageStatsList.size
    }

    /**
     * Replaces the list reference and the context and data type that later binds read.
     */
    fun setCustomUsageStatsList(customUsageStats: List<TopApp>, context: Context, dataType: Constants.DATA_TYPE) {
        mContext = context
        mCustomUsageStatsList = customUsageStats
        mDataType = dataType
    }

    /**
     * Looks up the four row views once per inflated row so binds can reuse them.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val packageName: TextView = v.findViewById(R.id.itemAppPackage)
        val appName: TextView = v.findViewById(R.id.itemAppName)
        val appIcon: ImageView = v.findViewById(R.id.itemAppIcon)
        val appUsage: TextView = v.findViewById(R.id.itemUsage)
    }
}
