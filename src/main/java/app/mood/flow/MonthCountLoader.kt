/*
 * Fills one month's entry by finding the ReportMonth whose year field equals yearPrefix, a hyphen
 * and the two-digit month. It then takes that row's count and createTime, plus a distance total
 * from the view model.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.MoodDiaryCalendarViewModel
import com.seldevex.datasource.local.entities.ReportMonth
import java.util.Locale

class MonthCountLoader(
    private val monthList: ArrayList<ReportMonth>,
    private val yearPrefix: String,
    private val viewModel: MoodDiaryCalendarViewModel
) {
    suspend fun load(input: FourTuple<Int, Int, Double, Long>): FourTuple<Int, Int, Double, Long> {
        val month = input.first
        val monthStr = "%02d".format(Locale.getDefault(), month)
        val data = monthList.firstOrNull { it.year == "$yearPrefix-$monthStr" }
        val km = data?.let { viewModel.lock.getMonthTotalKm(it.createTime).toDouble() } ?: 0.0
        // When no row matches, the result is (month, 0, 0.0, 0L).
        return FourTuple(month, data?.count ?: 0, km, data?.createTime ?: 0L)
    }
}
