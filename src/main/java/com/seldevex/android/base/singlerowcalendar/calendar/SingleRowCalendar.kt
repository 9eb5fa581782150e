/*
 * A RecyclerView for a list of dates whose selection lives in a SelectionTracker with Long keys,
 * each key used as an index into dates. selectedIndexes and selectedDates build fresh lists from
 * the tracker on every read.
 */
package com.seldevex.android.base.singlerowcalendar.calendar

import android.content.Context
import android.util.AttributeSet
import observer.CalendarChangesObserver
import manager.CalendarSelectionManager
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import java.util.Date

class SingleRowCalendar(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    //region Basic adapter attributes
    var dates: List<Date> = listOf()
        set(newDateList) {
            // Clearing after the swap drops keys that were indexes into the old list and would now
            // name other dates or fall outside the new one.
            field = newDateList
            selectionTracker.clearSelection()
        }

    lateinit var calendarViewManager: CalendarViewManager
    //endregion

    //region Selection management
    lateinit var calendarSelectionManager: CalendarSelectionManager

    private lateinit var selectionTracker: SelectionTracker<Long>

    //endregion

    lateinit var calendarChangesObserver: CalendarChangesObserver

    val selectedIndexes: List<Int>
        get() {
            val indexes = ArrayList<Int>()
            selectionTracker.selection.forEach { indexes.add(it.toInt()) }
            return indexes
        }

    val selectedDates: List<Date>
        get() {
            val selected = ArrayList<Date>()
            // Keys {1, 3} give [dates[1], dates[3]], in the order the selection iterates them.
            selectionTracker.selection.forEach { selected.add(dates[it.toInt()]) }
            return selected
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
