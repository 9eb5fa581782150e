/*
 * Renders one square calendar cell for a day. It looks up the report entry stored for that date
 * and picks border, fill and text colours from the selection and the day's month position. It then
 * stacks the day number above a distance label. A tap goes through a remembered click handler
 * built from the entry, the selected date and this day.
 */
package app.mood.ui2

import app.ui.shapeClickable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition as DayType
import app.html.CalendarDayClickCallback
import app.textlayout.DateUtils2
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.trip.ReportDataInfo
import app.ui.DayClickHandler
import app.ui.HeightSpacer
import java.util.Locale
import app.mood.ui2.FootMarkScreens.DistanceLabel

@Composable
private fun BoxScope.CalendarDayCell(
    entries: List<ReportDataInfo>,
    selectedDate: String,
    onDayClick: CalendarDayClickCallback,
    day: CalendarDay,
) {
    // First entry whose stay date falls on this day
    val dataInfo = entries.firstOrNull {
        // Matching is done on text: the stay time formatted with FORMAT_YMD must equal the
        // yyyy-MM-dd text of LocalDate.toString(), so a format that renders differently finds no
        // entry.
        DateUtils2.formatDate(it.stayTime, DateUtils2.FORMAT_YMD) == day.date.toString()
    }

    // Rebuilt only when the selection, the day, the matched entry or the callback changes, so
    // recomposing with the same values keeps the same click handler.
    val items = remember(selectedDate, day.date.toString(), dataInfo, onDayClick) {
        DayClickHandler(dataInfo, selectedDate, day.date.toString(), onDayClick, 3)
    }

    // Border: a selected in-month day gets the brand colour and other in-month days a fixed light
    // tone. Leading or trailing days from adjacent months get no border.
    val highlightColor = if (day.position == DayType.MonthDate) {
        if (selectedDate == day.date.toString()) AppColors.brandPlum else Color(0xFFFAF5EA)
    } else {
        Color.Transparent
    }
    // The fill depends on selection alone, so a selected date shown as an adjacent-month day is
    // still tinted.
    val backgroundColor = if (selectedDate == day.date.toString()) {
        AppColors.brandPlum.copy(alpha = 0.1f)
    } else {
        Color.Transparent
    }
    val textColor = if (dataInfo != null) {
        AppColors.brandPlum
    } else {
        AppColors.brandBlush
    }
    val shape = AppShapes.small
    Box(
        modifier = Modifier.aspectRatio(1f).shapeClickable(shape, onClick = items)
            .padding(1.dp)
            .background(backgroundColor, shape)
            .border(1.dp, highlightColor, shape)
            .padding(1.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top, modifier = Modifier
                .fillMaxWidth()
                .padding(end = 4.dp),
            horizontalAlignment = Alignment.End
        ) {
            // Zero-padded to two digits, so day 5 shows as 05; adjacent-month days show no number.
            Text(
                text = if (day.position == DayType.MonthDate) String.format(
                    Locale.getDefault(), "%02d", day.date.dayOfMonth
                ) else "",
                color = textColor,
                fontSize = 14.sp,
                modifier = Modifier.align(Alignment.End)
            )
            HeightSpacer(10)

            val secondaryColor = AppColors.brandStone
            val smallStyle = SpanStyle(
                fontSize = 10.sp,
                color = secondaryColor
            )

            HeightSpacer(1)

            DistanceLabel(
                dataInfo,
                smallStyle
            )
        }
    }
}
