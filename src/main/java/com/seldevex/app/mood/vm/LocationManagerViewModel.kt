package com.seldevex.app.mood.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.trip.data.AppServices
import app.entity.LocationLogEntity
import com.seldevex.datasource.repos.ReposProvider
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationManagerViewModel() : ViewModel() {

    val mutableLocations = MutableLiveData<Any>()
    val locations: LiveData<Any> = mutableLocations
    val mutableRoutes = MutableLiveData<Any>()
    val routes: LiveData<Any> = mutableRoutes

    /** The footprint page's date list under the name its collector (locationListCollector) fills: [dateList]. */
    @Suppress("UNCHECKED_CAST")
    val points: MutableList<Any?> get() = dateList as MutableList<Any?>

    /**
     * Each call starts an independent load; with overlapping calls, whichever finishes last sets
     * locations.
     */
    fun loadLocations(date: String) {
        viewModelScope.launch {
            val logs = withContext(Dispatchers.IO) {
                app.mood.flow.locationLogQuery(date)
            }
            // Set via value after withContext returns, on viewModelScope's main dispatcher, as
            // LiveData requires for this setter.
            mutableLocations.value = logs
        }
    }

    /**
     * Every day that has a location log or an image, newest first: filled when the footprint page's map has loaded (as
     * [points]) and by [loadByDate]; the page's "选择日期" menu lists it.
     */
    val dateList = ArrayList<Any>()
    val mutableDates = MutableLiveData<List<String>>()
    val datesLiveData: LiveData<List<String>> = mutableDates

    /** The location logs of the day last given to [loadByDate]. */
    @Suppress("UNCHECKED_CAST")
    val locationsLiveData: LiveData<List<LocationLogEntity>>
        get() = routes as LiveData<List<LocationLogEntity>>

    /** Loads the date list once for the dates view, then the location logs of [date] ("-" for all of them). */
    suspend fun loadByDate(date: String) {
        if (mutableDates.value == null) {
            val dates = withContext(Dispatchers.IO) {
                ReposProvider.locationManagerRepository.value.getDateList()
            }
            dateList.clear()
            dateList.addAll(dates)
            mutableDates.value = dates
        }
        app.mood.flow.locationLogLoader(this, date)
    }
}
