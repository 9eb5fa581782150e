/*
 * Holds the diary calendar's days in a MutableStateFlow, exposed read-only as daysFlow, plus the
 * track repository and a cached list of day strings; other code fills them.
 */
package com.seldevex.app.mood.vm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.trip.data.AppServices
import app.mood.flow.MoodDiaryCalendarData

class MoodDiaryCalendarViewModel : ViewModel() {
    val lock = AppServices.trackRepository()
    val days = MutableStateFlow<List<MoodDiaryCalendarData>>(emptyList())
    val daysFlow: StateFlow<List<MoodDiaryCalendarData>> = days
    var cachedDays = listOf<String>()
}
