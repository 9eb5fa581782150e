/*
 * Counts how often each day value occurs in the given list, doing the counting on the IO
 * dispatcher. The resulting map is published through LiveData for the footprint calendar.
 */
package com.seldevex.app.mood.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FootMarkCalendarViewModel(dateList: ArrayList<Long>?) : ViewModel() {

    init {
        // With a null or empty list nothing is posted, so observers of dates never receive a
        // value.
        if (!dateList.isNullOrEmpty()) {
            viewModelScope.launch {
                // For example, [d1, d1, d2] becomes {d1=2, d2=1}.
                val counts = withContext(Dispatchers.IO) { dateList.groupingBy { it }.eachCount() }
                mutableDates.value = counts
            }
        }
    }

    val mutableDates = MutableLiveData<Map<Long, Int>>()
    val dates: LiveData<Map<Long, Int>> = mutableDates

    /** The footprint days of the calendar: how many footprints each day holds. */
    val footMarks: LiveData<Map<Long, Int>> get() = dates

    companion object {
        /**
         * Hands the list to the constructor. The unchecked cast means it only suits requests for
         * FootMarkCalendarViewModel.
         */
        fun factory(dateList: ArrayList<Long>): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return FootMarkCalendarViewModel(dateList) as T
                }
            }
    }

}
