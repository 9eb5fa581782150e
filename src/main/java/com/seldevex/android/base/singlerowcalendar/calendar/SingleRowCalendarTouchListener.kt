/*
 * An item touch listener for a RecyclerView: onInterceptTouchEvent throws NullPointerException on
 * every event, while onTouchEvent and onRequestDisallowInterceptTouchEvent do nothing.
 */
package com.seldevex.android.base.singlerowcalendar.calendar

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class SingleRowCalendarTouchListener : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        e.action
        throw NullPointerException()
    }

    override fun onRequestDisallowInterceptTouchEvent(disallow: Boolean) = Unit

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
}
