package screens

import com.seldevex.app.mood.databinding.MoodFragmentCalendarListLayoutBinding
import kotlinx.coroutines.CoroutineScope
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import kotlin.coroutines.Continuation

/**
 * Launch block of the footprint calendar list: sets the month calendar and the week strip to span
 * [startMonth]..[currentMonth] with weeks starting on the first of [daysOfWeek], and shows the
 * current month and week.
 */
class MonthRangeTask(
    private val binding: MoodFragmentCalendarListLayoutBinding,
    private val currentMonth: YearMonth,
    private val startMonth: YearMonth,
    private val daysOfWeek: List<DayOfWeek>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val firstDayOfWeek = daysOfWeek.first()
        binding.calendarView.setup(startMonth, currentMonth, firstDayOfWeek)
        binding.calendarView.scrollToMonth(currentMonth)
        binding.weekCalendarView.setup(startMonth.atDay(1), currentMonth.atEndOfMonth(), firstDayOfWeek)
        binding.weekCalendarView.scrollToWeek(LocalDate.now())
    }
}
