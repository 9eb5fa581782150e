/*
 * Builds one MonthDataVO for each month of the given year, each in its own async coroutine in this
 * scope. awaitAll returns the results in the order that getMonthsOfYear gave the months.
 */
package app.mood.flow

import app.travel.schedule.MonthDayBuilder
import app.util2.mapAndAwait
import com.seldevex.app.mood.vm.MonthDataVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 加载心情日历数据，每个月份并发构建。
 */
internal suspend fun CoroutineScope.loadMoodCalendarData(
    viewModel: MoodCalendarViewModel,
    year: String,
): List<MonthDataVO> {
    return viewModel.dispatcher.getMonthsOfYear(year).map { (month, daysInMonth) ->
        async {
            // The key's first dash-separated part becomes the year and its last part the month; a
            // key without a dash gives the whole key for both.
            val titleParts = month.split("-")
            val dayCells = daysInMonth.mapAndAwait(MonthDayBuilder(titleParts))
            MonthDataVO(
                key = month,
                year = titleParts.first(),
                month = titleParts.last(),
                days = dayCells,
            )
        }
    }.awaitAll()
}
