package app.calendar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.kizitonwose.calendar.core.CalendarMonth

// Month header of the horizontal calendar: the row of weekday names.
object HorizontalCalendarContent {
    @Composable
    operator fun invoke(
        containerScope: ColumnScope,
        month: CalendarMonth
    ) {
        // The header does not depend on month, so every month shows the same weekday row.
        containerScope.let {
            CalendarComposables.daysOfWeekHeader()
        }
    }
}
