/*
 * Turns a HeatMapCalendarState into a list of Serializable values for Compose state saving: the
 * start month, end month, first visible month, first day of week and the packed scroll position.
 */
package app.calendar3

import androidx.compose.runtime.saveable.SaverScope

import app.calendar.state.CalendarInternals
import com.kizitonwose.calendar.compose.heatmapcalendar.HeatMapCalendarState

import java.io.Serializable
import java.time.DayOfWeek
import java.time.YearMonth

object HeatMapStateSaver : (SaverScope, HeatMapCalendarState) -> Any {
    override fun invoke(
        saverScope: SaverScope,
        heatMapCalendarState: HeatMapCalendarState
    ): Any {
        val listState = CalendarInternals.listState(heatMapCalendarState)
        val indexOffset = CalendarInternals.visibleItemState(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
        // HeatMapStateRestorer reads these back by index, so this order must match its reads.
        return listOf(*arrayOf<Serializable>(heatMapCalendarState.startMonth, heatMapCalendarState.endMonth, heatMapCalendarState.firstVisibleMonth.yearMonth, heatMapCalendarState.firstDayOfWeek, indexOffset))
    }
}
