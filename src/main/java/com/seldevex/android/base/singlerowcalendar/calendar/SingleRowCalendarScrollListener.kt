/*
 * A RecyclerView.OnScrollListener whose onScrolled throws NullPointerException on every scroll
 * callback.
 */
package com.seldevex.android.base.singlerowcalendar.calendar

import androidx.recyclerview.widget.RecyclerView

class SingleRowCalendarScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        throw NullPointerException()
    }
}
