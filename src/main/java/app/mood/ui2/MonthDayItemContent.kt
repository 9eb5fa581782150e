/*
 * Draws one day row of the mood calendar. It is a padded, full-width column that passes the day's
 * fields, a distance text and the view model to MoodCalendarScreen.DistanceProgress.
 */
package app.mood.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.seldevex.app.mood.vm.MonthDayVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel
import app.trip.ReportDataInfo

@Composable
public fun LazyItemScope.MonthDayItemContent(
    monthDay: MonthDayVO,
    price: ReportDataInfo?,
    viewModel: MoodCalendarViewModel,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null report does not hide the row. The day still draws, with "0.00" as its distance.
        val totalKm = price?.totalKm ?: "0.00"
        MoodCalendarScreen.DistanceProgress(
            monthDay.day,
            monthDay.weekOfDay,
            totalKm,
            monthDay.isToday,
            monthDay.time,
            viewModel,
        )
    }
}
