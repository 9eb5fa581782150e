package com.seldevex.v.base

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Remembers the x position of the last touch-down. Release resets it to 0.
 */
class ControlHorizontalScrollingListener : RecyclerView.OnItemTouchListener {
    var lastTouchX = 0

    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        var result = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastTouchX = event.x.toInt()
            // Moves and releases are never intercepted.
            MotionEvent.ACTION_MOVE -> if (event.x < lastTouchX) {
                result = false
            } else {
                result = false
            }

            MotionEvent.ACTION_UP -> {
                lastTouchX = 0
                result = false
            }
        }
        // Reached for every action. It is always false, so the
        // RecyclerView keeps these events.
        return result
    }

    /**
     * Never called with events, because interception never returns true.
     */
    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
