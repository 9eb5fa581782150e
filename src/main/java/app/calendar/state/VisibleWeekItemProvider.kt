package app.calendar.state

import com.kizitonwose.calendar.core.Week as WeekDayList
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState

/**
 * A kind of 0 gives the first visible week. Any other value gives the last.
 */
class VisibleWeekItemProvider(val state: WeekCalendarState, val kind: Int) : () -> WeekDayList {
  override fun invoke(): WeekDayList {
    return when (kind) {
      // First visible week
      0 -> CalendarInternals.store(state).get(CalendarInternals.listState(state).firstVisibleItemIndex)
      // Last visible week, or the first week when no item is laid out
      else -> {
        val info = CalendarInternals.listState(state).layoutInfo.visibleItemsInfo.lastOrNull()
        CalendarInternals.store(state).get(info?.index ?: 0)
      }
    }
  }
}
