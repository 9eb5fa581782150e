/*
 * Composable that passes its six arguments unchanged and in the same order to
 * MoodCalendarScreen.DistanceProgress. Callers can then draw a day's distance row without building
 * a MonthDayVO.
 */
package app.mood.ui2

import androidx.compose.runtime.Composable

import com.seldevex.app.mood.vm.MoodCalendarViewModel

@Composable
public fun MoodCalendarLambda(
    monthOfDay: String,
    weekOfMonth: String,
    km: String,
    flag: Boolean,
    time: Long,
    viewModel: MoodCalendarViewModel,
) {
    MoodCalendarScreen.DistanceProgress(
        monthOfDay,
        weekOfMonth,
        km,
        flag,
        time,
        viewModel,
    )
}
