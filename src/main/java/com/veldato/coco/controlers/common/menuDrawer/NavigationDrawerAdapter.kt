/*
 * Shows the drawer's items as rows inflated from row_nav_drawer and highlights the row at
 * currentPos with a light background and a dark title. The Context used for colour lookups is
 * captured in onCreateViewHolder, which RecyclerView always calls before it binds that holder. The
 * item list and the selected position are both fixed at construction, and no code here changes
 * currentPos, so moving the highlight needs a new adapter.
 */
package com.veldato.coco.controlers.common.menuDrawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.veldato.coco.R
import com.veldato.coco.views.customViews.CustomTextView

class NavigationDrawerAdapter(
    private var items: ArrayList<NavigationItemModel>,
    private var currentPos: Int
) : RecyclerView.Adapter<NavigationDrawerAdapter.NavigationItemViewHolder>() {

    /**
     * Set in onCreateViewHolder. Reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Caches no child views, so each bind looks up navigation_title by id again.
     */
    class NavigationItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationItemViewHolder {
        context = parent.context
        return NavigationItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_nav_drawer, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every bind resets the background to transparent and the title to grey, and then marks the
     * row at currentPos. Recycled rows then keep no colours from a position they showed earlier.
     */
    override fun onBindViewHolder(holder: NavigationItemViewHolder, position: Int) {
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        holder.itemView.findViewById<CustomTextView>(R.id.navigation_title).setTextColor(
            ContextCompat.getColor(context, R.color.text_color_grey))
        holder.itemView.findViewById<CustomTextView>(R.id.navigation_title).text =
            items[position].title
        // With currentPos 2, only the third row gets background_light_white and text_color_dark. A
        // currentPos outside 0 until items.size highlights no row.
        if (position == currentPos) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.background_light_white))
            holder.itemView.findViewById<CustomTextView>(R.id.navigation_title).setTextColor(
                ContextCompat.getColor(context, R.color.text_color_dark))
        }
    }
}
