/*
 * A RecyclerView adapter whose only working override is getItemId; getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder each throw NullPointerException, and constructing
 * CalendarViewHolder throws at null!! before its base class runs.
 */
package com.seldevex.android.base.singlerowcalendar.calendar

import android.view.ViewGroup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

class SingleRowCalendarAdapter : RecyclerView.Adapter<SingleRowCalendarAdapter.CalendarViewHolder>() {

    private lateinit var selectionTracker: SelectionTracker<Long>

    /**
     * Ids equal positions, so position 4 has id 4L, the same numbering SingleRowCalendar uses for
     * its selection keys.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun getItemViewType(position: Int): Int {
        selectionTracker
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        throw NullPointerException()
    }

    //region Selection states
    inner class CalendarViewHolder protected constructor() : RecyclerView.ViewHolder(null!!) {

    }
    //endregion
}
