/*
 * Handles a date pick in the notes calendar. It first empties both list views, then passes the
 * picked time to the fragment. A pick in another month also clicks the toggle button.
 */
package app.mood.ui

import app.textlayout.DateUtils2
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.seldevex.app.mood.NotesFragmentA

class CalendarSelectListener(
	private val fragment: NotesFragmentA,
) : CalendarView.OnCalendarSelectListener {

	override fun onCalendarOutOfRange(calendar: Calendar) {}

	override fun onCalendarSelect(calendar: Calendar, isTap: Boolean) {
		fragment.binding.firstListView.setData(emptyList())
		fragment.binding.secondListView.setData(emptyList())
		// Within the same month, the second argument is true only when the calendar has no scheme
		// dates.
		if (DateUtils2.isSameMonth(fragment.selectedDateMillis, calendar.timeInMillis)) {
			fragment.setSelectedDate(calendar.timeInMillis, !fragment.binding.calendarView.hasSchemeDate())
		} else {
			fragment.setSelectedDate(calendar.timeInMillis, true)
			fragment.binding.toggleButton.performClick()
		}
	}
}
