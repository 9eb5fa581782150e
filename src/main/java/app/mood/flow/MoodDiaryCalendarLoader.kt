/*
 * Reloads the mood calendar in the view model scope. It loads mood categories on IO and fills in
 * empty calendar months on Default. It then fetches the monthly reports and emits one summary per
 * month to days.
 */
package app.mood.flow

import androidx.lifecycle.viewModelScope
import app.util2.mapAndAwait
import com.seldevex.app.mood.vm.MoodDiaryCalendarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MoodDiaryCalendarViewModel.reload() {
    viewModelScope.launch {
        val moodDiary = withContext(Dispatchers.IO) {
            MoodCategoryLoader(this@reload).load()
        }
        // An empty result leaves the earlier cachedDays and days untouched.
        if (moodDiary.isEmpty()) return@launch
        cachedDays = moodDiary
        val yearMonthList = withContext(Dispatchers.Default) {
            EmptyMoodCalendarLoader(moodDiary, this@reload).load()
        }
        val configs = withContext(Dispatchers.IO) { fetchConfig() }
        days.emit(yearMonthList.mapAndAwait { MonthSummaryBuilder(configs, this@reload).build(it) })
    }
}
