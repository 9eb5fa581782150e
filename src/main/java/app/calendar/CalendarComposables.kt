/*
 * Renders a one-month, non-scrolling calendar for the month that contains a given
 * epoch-millisecond time, with a weekday header row as its month header. calendar turns the time
 * into a local date in the device's default zone. It then pins the calendar state's start, end and
 * first visible month to that one month and hands each day cell to the caller's dayContent. The
 * header goes through HorizontalCalendarContent, which calls daysOfWeekHeader.
 */
package app.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette.AppColors
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.util.Date

object CalendarComposables {

    @Composable
    fun calendar(
        modifier: Modifier,
        time: Long,
        dayContent:
        @Composable BoxScope.(CalendarDay) -> Unit
    ) {
        // Uses the system default zone, so a time near midnight can fall on a different date, and
        // so a different month, depending on the device's zone.
        val after6MonthsLocalDate = LocalDate.from(
            Date(time).toInstant().atZone(ZoneId.systemDefault())
        )
        // Kept from the first composition only, so a later, different time does not change the
        // month shown.
        val defaultMonth = remember {
            YearMonth.from(after6MonthsLocalDate)
        }
        // Start, end and first visible month are all the same, so the state holds exactly one
        // month.
        val state = rememberCalendarState(
            startMonth = defaultMonth,
            firstVisibleMonth = defaultMonth,
            endMonth = defaultMonth
        )
        HorizontalCalendar(
            modifier = modifier,
            state = state,
            calendarScrollPaged = false,
            userScrollEnabled = false,
            dayContent = dayContent,
            monthHeader = { HorizontalCalendarContent(this, it) }
        )
    }

    @Composable
    fun daysOfWeekHeader() {
        // Remember the header content.
        val list = remember {
            // Labels run from Sunday to Saturday, and each of the seven gets an equal share of the
            // row width.
            listOf(
                "周日",
                "周一",
                "周二",
                "周三",
                "周四",
                "周五",
                "周六",
            )
        }
        val daysOfWeek = list
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            for (dayOfWeek in daysOfWeek) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = dayOfWeek,
                    fontSize = 14.sp,
                    color = AppColors.brandOlive,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.End, // This aligns text within its own box
                )
            }
        }
    }
}
