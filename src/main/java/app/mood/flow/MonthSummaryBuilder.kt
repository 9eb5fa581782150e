/*
 * Completes one year's calendar entry. It keeps the ReportMonth rows whose year field starts with
 * the entry's year, sums their counts, loads each month through MonthCountLoader and formats the
 * summed distance into km.
 */
package app.mood.flow

import app.util2.mapAndAwait
import com.blankj.utilcode.util.NumberUtils
import com.seldevex.app.mood.vm.MoodDiaryCalendarViewModel
import com.seldevex.datasource.local.entities.ReportMonth

class MonthSummaryBuilder(
    private val monthItems: List<ReportMonth>,
    private val viewModel: MoodDiaryCalendarViewModel
) {
    suspend fun build(summaryItem: MoodDiaryCalendarData): MoodDiaryCalendarData {
        val year = summaryItem.year
        val filtered = monthItems.filter { it.year.startsWith(year, ignoreCase = false) }
        val sumCount = filtered.sumOf { obj: ReportMonth -> obj.count }
        val monthListLoader =
            MonthCountLoader(
                ArrayList(filtered),
                year,
                viewModel
            )
        val dateList = summaryItem.dates.mapAndAwait { monthListLoader.load(it as FourTuple<Int, Int, Double, Long>) }
        // Distance is summed over every returned month, while the count uses only the filtered
        // rows. Months without a row add 0.0.
        val sumDistance = dateList.sumOf { it.third }
        return MoodDiaryCalendarData(
            year = year,
            km = NumberUtils.format(sumDistance, 1, 2, true),
            footCount = sumCount.toString(),
            dates = dateList
        )
    }
}
