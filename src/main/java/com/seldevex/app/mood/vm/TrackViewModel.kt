/*
 * Turns a day's logged locations into map points with bounds, and per-day repository records into
 * calendar marks keyed by each Calendar's string form. Both loaders query the shared repository on
 * Dispatchers.IO; the static one takes the view model to reach it. UI state lives in mutableState
 * and is read through uiState.
 */
package com.seldevex.app.mood.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haibin.calendarview.Calendar
import app.textlayout.DateUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.trip.data.AppServices
import app.mood.flow.TrackUIState

class TrackViewModel : ViewModel() {
    val repository = AppServices.trackRepository()
    val mutableState = MutableStateFlow(
        TrackUIState(true, null, emptyMap(), true, System.currentTimeMillis())
    )
    /**
     * Lazily started in viewModelScope: collection begins at the first subscriber and lasts until
     * the scope ends; the initial value is the one mutableState held at construction.
     */
    val uiState: StateFlow<TrackUIState> = mutableState.stateIn(
        viewModelScope,
        SharingStarted.Companion.Lazily,
        mutableState.value
    )

    var job: Job? = null

    /**
     * The track of the day of [date]: its points, with a null after each track segment, and each
     * segment's bounds, point count and start time; null when the day has no logged points. With
     * [refresh], the day's cached track lines are dropped first, so they are rebuilt from the logs.
     */
    suspend fun loadMarks(
        date: Long,
        refresh: Boolean
    ): Pair<ArrayList<com.amap.api.maps.model.LatLng?>, MutableList<Triple<com.amap.api.maps.model.LatLngBounds, Int, Long>>>? {
        if (refresh) {
            val day = DateUtils2.format(date, DateUtils2.FORMAT_YMD)
            // Four keys per day are dropped: the formatted day on its own and the day followed by
            // each of the three suffixes.
            for (half in listOf("", "全天", "上午", "下午")) app.track.TrackLineCache.cache.remove("$day$half")
        }
        val logs = withContext(Dispatchers.IO) {
            repository.trackDao.queryLocationLogs(DateUtils2.startOfDay(date), DateUtils2.endOfDay(date))
        }
        // Returning here keeps logs.first() and the bounds build below from running on an empty
        // list.
        if (logs.isEmpty()) return null
        val points = ArrayList<com.amap.api.maps.model.LatLng?>()
        val bounds = com.amap.api.maps.model.LatLngBounds.builder()
        for (log in logs) {
            val point = com.amap.api.maps.model.LatLng(log.latitude, log.longitude)
            points.add(point)
            bounds.include(point)
        }
        points.add(null)
        // One segment covers all of the day's logs and is stamped with the first log's time, in
        // query order.
        return points to mutableListOf(Triple(bounds.build(), logs.size, logs.first().createTime))
    }

    companion object {
        suspend fun loadMarks(
            vm: TrackViewModel,
            month: Long,
            isMonth: Boolean
        ): Map<String, Calendar> {
            // Month mode asks for every day DateUtils2 lists for the month; otherwise the given
            // time is the single day.
            val calDays = if (isMonth) {
                DateUtils2.daysOfMonth(month)
            } else {
                listOf(month)
            }
            val data = withContext(Dispatchers.IO) {
                vm.repository.queryDayRecords(calDays)
            }

            val result = ArrayList<Pair<String, Calendar>>(data.size)
            for (entry in data) {
                val calDay = Calendar()
                // keys are formatted as year-month-day
                val split = entry.key.split("-")
                // A key with fewer than three parts, or with a non-numeric part, throws here.
                calDay.setYear(split[0].toInt())
                calDay.setMonth(split[1].toInt())
                calDay.setDay(split[2].toInt())

                if (entry.value.totalKm.isNotEmpty()) {
                    calDay.setScheme(entry.value.totalKm)
                }
                if (entry.value.urls.isNotEmpty()) {
                    val scheme = Calendar.Scheme()
                    // Only the first URL becomes a scheme; the rest are ignored.
                    scheme.setOther(entry.value.urls.first())
                    calDay.schemes = listOf(scheme)
                }
                result += calDay.toString() to calDay
            }
            return result.toMap()
        }
    }

}
