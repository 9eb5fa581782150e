/*
 * Builds a zeroed placeholder calendar with one entry per name in yearMonthNames, each holding
 * months 1 through 12. It publishes the calendar through the view model's days flow before
 * returning it.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.MoodDiaryCalendarViewModel

class EmptyMoodCalendarLoader(
    private val yearMonthNames: List<String>,
    private val viewModel: MoodDiaryCalendarViewModel
) {
    // Emits an empty twelve-month calendar for every year and returns it.
    suspend fun load(): List<MoodDiaryCalendarData> {
        val days = yearMonthNames.map { year ->
            year to arrayListOf(*arrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12))
        }.mapIndexed { _, pair ->
            val year = pair.first
            val months = pair.second
            // Each month becomes FourTuple(month, 0, 0.0, 0L), which is the shape MonthCountLoader
            // returns, with zero count, distance and time.
            val dayList = months.mapIndexed { _, month ->
                FourTuple(month, 0, 0.0, 0L)
            }
            MoodDiaryCalendarData(
                year = year,
                km = "0.00",
                footCount = "",
                dates = dayList
            )
        }
        viewModel.days.emit(days)
        return days
    }
}
