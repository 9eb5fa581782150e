/*
 * Saves a week calendar state as a five-item list and rebuilds it from that list. The items are
 * the range start and end, the first day of the first visible week, the first day of the week, and
 * the scroll position. Restore reads by index and casts, so the order in save must match restore.
 */
package app.calendar.state

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * The fifth item is built from the list's first visible index and scroll offset, and it is handed
 * back to weekCalendarState without a cast.
 */
private val WeekCalendarStateSaver: Saver<WeekCalendarState, Any> =
  listSaver(
    save = {
      val listState = CalendarInternals.listState(it)
      listOf(
        it.startDate,
        it.endDate,
        it.firstVisibleWeek.days.first().date,
        it.firstDayOfWeek,
        CalendarInternals.visibleItemState(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset),
      )
    },
    restore = { saved ->
      CalendarInternals.weekCalendarState(
        saved[0] as LocalDate,
        saved[1] as LocalDate,
        saved[2] as LocalDate,
        saved[3] as DayOfWeek,
        saved[4]
      )
    }
  )
