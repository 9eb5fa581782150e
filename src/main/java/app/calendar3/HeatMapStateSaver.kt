package app.calendar3

import androidx.compose.runtime.saveable.SaverScope

import com.kizitonwose.calendar.compose.VisibleItemState
import com.kizitonwose.calendar.compose.heatmapcalendar.HeatMapCalendarState

import java.io.Serializable
import java.time.DayOfWeek
import java.time.YearMonth

object HeatMapStateSaver : (SaverScope, HeatMapCalendarState) -> Any {
    override fun invoke(
        saverScope: SaverScope,
        heatMapCalendarState: HeatMapCalendarState
    ): Any {
        val listState = heatMapCalendarState.f
        val indexOffset = VisibleItemState(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
        // Order here is the contract with HeatMapStateRestorer, which casts indexes 0 to 4 back by
        // position, so both must change together.
        return listOf(*arrayOf<Serializable>(heatMapCalendarState.a(), heatMapCalendarState.b_3.value as YearMonth, (heatMapCalendarState.d.value as u2.b).a, heatMapCalendarState.c.value as DayOfWeek, indexOffset))
    }
}
