package app.mood.flow

import androidx.lifecycle.viewModelScope
import app.util2.AppUtils
import com.seldevex.app.mood.vm.MoodDiaryCalendarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MoodDiaryCalendarViewModel.reload() {
    viewModelScope.launch {
        val moodDiary = withContext(Dispatchers.IO) {
            MoodCategoryLoader(this@reload)
        }
        // An empty diary returns early, leaving cachedDays and mutableDays unchanged.
        if (moodDiary.isEmpty()) return@launch
        cachedDays = moodDiary
        // The year-month list is built on Default, between the two IO loads.
        val yearMonthList = withContext(Dispatchers.Default) {
            MoodCalendarLoader2(this@reload, moodDiary)
        }
        val configs = withContext(Dispatchers.IO) { fetchConfig() }
        mutableDays.emit(AppUtils.mapAndAwait(yearMonthList, AggregateProcessor(this@reload, configs)))
    }
}
