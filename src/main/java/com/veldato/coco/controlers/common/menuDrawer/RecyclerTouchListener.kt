/*
 * Turns touches on a RecyclerView into row clicks. A GestureDetector decides whether the touch
 * stream is a single tap, and only then is the child under the touch passed on.
 */
package com.veldato.coco.controlers.common.menuDrawer

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports a single tap on a drawer row to the ClickListener, with the row's adapter position.
 */
class RecyclerTouchListener(context: Context, private val clickListener: ClickListener) :
    RecyclerView.OnItemTouchListener {

    /**
     * Because onSingleTapUp returns true, onTouchEvent returns true only for the release that ends
     * a single tap.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y)
        // A touch that lands on no row is never fed to the detector.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child))
        }
        // Returning false never claims the gesture, so the list still scrolls and the rows still
        // get their own touches.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
