/*
 * Holds the mood calendar's months as LiveData that loaders from app.mood.flow fill, with this
 * ViewModel passed to them. On creation a MoodCalendarLoader runs in viewModelScope. loadList
 * builds the month list on the IO dispatcher and then publishes it to listData. The state and
 * error LiveData are exposed both read-only and through mutable getters, so outside loaders can
 * write them.
 */
package com.seldevex.app.mood.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.trip.data.AppServices
import app.trip.data.ImageRepository
import app.mood.flow.loadMoodCalendarData

class MoodCalendarViewModel: ViewModel() {

    private val lock = AppServices.trackRepository()
    val dispatcher: ImageRepository = AppServices.imageRepository()

    private val _listData: MutableLiveData<List<MonthDataVO>> = MutableLiveData()
    val listData: LiveData<List<MonthDataVO>> = _listData

    private val _stateData = MutableLiveData<Any?>()
    val stateData: LiveData<Any?> = _stateData

    private val _errorData = MutableLiveData<Any?>()
    val errorData: LiveData<Any?> = _errorData

    /** The years that have notes, newest first; set by the calendar loader. */
    val errorLiveData: MutableLiveData<Any?> get() = _errorData
    val stateLiveData: MutableLiveData<Any?> get() = _stateData
    val repository get() = lock

    /**
     * Loads once per ViewModel: the years that have notes, then the months of the latest one.
     */
    init {
        viewModelScope.launch {
            app.mood.flow.MoodCalendarLoader(this@MoodCalendarViewModel)
        }
    }

    suspend fun loadList(baseMapType:String) {
        val vo = withContext(Dispatchers.IO) {
            loadMoodCalendarData(this@MoodCalendarViewModel, baseMapType)
        }
        // The value is set after withContext returns, on the caller's context rather than IO,
        // because LiveData.setValue must run on the main thread.
        _listData.value = vo
    }

    var progress: Double = 0.0
}
