package app.calendar

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMonthsEffect(
    initialVisibleState: Boolean,
    monthListState: List<YearMonth>,
    monthListState2: MutableState<List<YearMonth>>
) {
    // Grows the list to at most 8 months, adding earlier months at the front or later months at
    // the end, never going past the current month.
    val compute = withContext(Dispatchers.Default) {
        val currentMonth = YearMonth.from(LocalDate.now())
        val yearMonth =
            if (initialVisibleState) monthListState.firstOrNull()
            else monthListState.lastOrNull()
        // An empty list is returned unchanged.
        val endMonth = yearMonth ?: return@withContext monthListState
        val execution = monthListState.toMutableList()
        var cur = endMonth
        while (true) {
            if (execution.size >= 8) break
            if (!execution.contains(cur))
                execution.add(if (initialVisibleState) 0 else (execution.size), cur)
            cur =
                if (initialVisibleState) cur.minusMonths(1)
                else cur.plusMonths(1)
            // When appending from the current month, it is added if missing and the loop then
            // stops.
            if (cur.isAfter(currentMonth)) break
        }
        execution
    }
    val sortedDescending = compute
    monthListState2.value = sortedDescending
}
