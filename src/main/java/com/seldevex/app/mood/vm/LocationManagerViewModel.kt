package com.seldevex.app.mood.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.trip.data.AppServices
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationManagerViewModel() : ViewModel() {

    private val mutableLocations = MutableLiveData<Any>()
    val locations: LiveData<Any> = mutableLocations
    private val mutableRoutes = MutableLiveData<Any>()
    val routes: LiveData<Any> = mutableRoutes

    val points = mutableListOf<LocationPoint>()

    /**
     * Each call starts an independent load; with overlapping calls, whichever finishes last sets
     * locations.
     */
    fun loadLocations(date: String) {
        viewModelScope.launch {
            val logs = withContext(Dispatchers.IO) {
                AppServices.trackRepository().getLocationLogs(date)
            }
            // Set via value after withContext returns, on viewModelScope's main dispatcher, as
            // LiveData requires for this setter.
            mutableLocations.value = logs
        }
    }

}
