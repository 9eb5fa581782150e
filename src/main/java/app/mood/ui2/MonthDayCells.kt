package app.mood.ui2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.trip.ReportDataInfo
import app.ui.actions.LambdaDispatcher
import com.seldevex.app.mood.vm.MonthDataVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel

/**
 * The cells of a month grid (MonthGridContent): one DayCell per day of [month], with the day's
 * report from [reports] (the view model's map of reports by day time; a day with none gets null).
 * A tap passes the day's time to [dispatcher]. This is the role that MarkSheetContent's kind 1
 * played.
 */
class MonthDayCells(
    private val month: MonthDataVO,
    private val viewModel: MoodCalendarViewModel,
    private val dispatcher: LambdaDispatcher?,
    private val reports: State<*>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(month.days.size) { index ->
            val day = month.days[index]
            val report = (reports.value as Map<*, *>?)?.get(day.time) as ReportDataInfo?
            val onClick = remember(dispatcher, day) { { dispatcher?.invoke(day.time); Unit } }
            DayCell(viewModel, day, report, onClick)
        }
    }
}
