/*
 * Looks up a CalendarMonth in the heat-map state's store by a lazy-list index: kind 0 uses the
 * first visible item and any other kind uses the last visible one.
 */
package app.calendar3

import androidx.compose.foundation.lazy.LazyListItemInfo
import app.calendar.state.CalendarInternals
import com.kizitonwose.calendar.core.CalendarMonth

import com.kizitonwose.calendar.compose.heatmapcalendar.HeatMapCalendarState

class VisibleDayGetter(private val state: HeatMapCalendarState, private val kind: Int) : () -> CalendarMonth {
    override fun invoke(): CalendarMonth {
        // With no visible items, a non-zero kind falls back to index 0.
        return when (kind) {
            0 -> CalendarInternals.store(state).get(CalendarInternals.listState(state).firstVisibleItemIndex) as CalendarMonth
            else -> CalendarInternals.store(state).get((CalendarInternals.listState(state).layoutInfo.visibleItemsInfo.lastOrNull() as LazyListItemInfo?)?.index ?: 0) as CalendarMonth
        }
    }
}
