package app.calendar.state

import app.calendar4.WeekDayList
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState

/**
 * A kind of 0 gives the first visible week. Any other value gives the last.
 */
class VisibleWeekItemProvider(val state: WeekCalendarState, val kind: Int) : () -> WeekDayList {
  override fun invoke(): WeekDayList {
    return when (kind) {
      // First visible week
      0 -> state.h.get(state.j.firstVisibleItemIndex)
      // Last visible week, or the first week when no item is laid out
      else -> {
        val info = state.j.layoutInfo.visibleItemsInfo.lastOrNull()
        state.h.get(info?.index ?: 0)
      }
    }
  }
}
