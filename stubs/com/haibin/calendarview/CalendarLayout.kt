// Stand-in for com.haibin:calendarview (not served by the registry): the layout that folds the
// calendar away above the content below it.
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class CalendarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    private val calendarView: CalendarView?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is CalendarView } as CalendarView?

    /** Whether the calendar is shown in full. */
    var isExpand: Boolean = true
        private set

    fun expand(): Boolean {
        calendarView?.visibility = VISIBLE
        isExpand = true
        return true
    }

    fun shrink(): Boolean {
        calendarView?.visibility = GONE
        isExpand = false
        return true
    }

    /** Shows the selected week only (the layout folded). */
    fun showWeek(isNotify: Boolean = true) {
        shrink()
    }

    /** Shows the whole month again. */
    fun hideWeek(isNotify: Boolean) {
        expand()
    }
}
