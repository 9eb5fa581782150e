package app.calendar3

import androidx.compose.foundation.lazy.LazyListItemInfo

import com.kizitonwose.calendar.compose.heatmapcalendar.HeatMapCalendarState

class VisibleDayGetter(private val state: HeatMapCalendarState, private val kind: Int) : () -> u2.b {
    override fun invoke(): u2.b {
        // kind 0 reads the first visible item; otherwise S0 picks from the visible items, using
        // index 0 when it returns null.
        return when (kind) {
            0 -> state.h.get(state.f.firstVisibleItemIndex) as u2.b
            else -> state.h.get((state.f.layoutInfo.visibleItemsInfo.lastOrNull() as LazyListItemInfo?)?.index ?: 0) as u2.b
        }
    }
}
