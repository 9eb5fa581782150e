package app.mood.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.trip.ReportDataInfo
import com.seldevex.app.mood.vm.MonthDayVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel

/**
 * The list inside a calendar day cell (DayCell): the day's distance bar, then one line per place
 * name of the day's report. A day with no report shows the bar alone. This is the role that
 * ComposeLambdaDispatcher's kind 16 played; each place row is keyed by the day and the name.
 */
class DayReportList(
    private val report: ReportDataInfo?,
    private val day: MonthDayVO,
    private val viewModel: MoodCalendarViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { MonthDayItemContent(day, report, viewModel) }
        val markNames = report?.markNames ?: emptyList()
        scope.items(markNames.size, key = { "${day.time}_${markNames[it].hashCode()}" }) { index ->
            LazyListItemContent(0, markNames)(this, index)
        }
    }
}
