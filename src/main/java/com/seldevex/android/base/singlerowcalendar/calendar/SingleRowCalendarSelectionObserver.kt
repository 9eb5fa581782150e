/*
 * Observes a SelectionTracker with Long keys; onItemStateChanged, onSelectionRefresh and
 * onSelectionRestored each throw NullPointerException when the tracker calls them.
 */
package com.seldevex.android.base.singlerowcalendar.calendar

import androidx.recyclerview.selection.SelectionTracker

class SingleRowCalendarSelectionObserver : SelectionTracker.SelectionObserver<Long>() {

    override fun onItemStateChanged(key: Long, selected: Boolean) {
        SingleRowCalendar.DEFAULT_VALUE
        throw NullPointerException()
    }

    override fun onSelectionRefresh() {
        throw NullPointerException()
    }

    override fun onSelectionRestored() {
        throw NullPointerException()
    }
}
