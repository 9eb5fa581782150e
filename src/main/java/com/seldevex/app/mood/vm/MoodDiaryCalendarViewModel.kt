package com.seldevex.app.mood.vm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.trip.data.AppServices

class MoodDiaryCalendarViewModel : ViewModel() {
    val lock = AppServices.trackRepository()
    /**
     * days is public and writable; daysFlow exposes the same flow read-only.
     */
    val days = MutableStateFlow<List<MonthDataVO>>(emptyList())
    val daysFlow: StateFlow<List<MonthDataVO>> = days
    var cachedDays = listOf<MonthDataVO>()
}
