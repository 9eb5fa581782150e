package com.seldevex.v.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import app.city.flow.CityCenterSource

class MapViewModel : ViewModel() {

    companion object{
        @JvmStatic
        fun fetchCityData(city: String) = liveData {
            CityCenterSource(city).emitTo(this)
        }
    }

    /**
     * Starts reading, in viewModelScope, the places around [point] (the nearest 50 within 1 km;
     * with [poi], those named like it).
     */
    fun getPoiFetchJob(poi: com.seldevex.map.core.PoiInfoItem?, point: com.seldevex.map.core.LocationPoint) =
        viewModelScope.async {
            app.map.amap.PoiRepository.get().searchNearby(poi?.name ?: "", com.seldevex.v.ui.location.LocationSearch.PLACE_TYPES,
                point, com.blankj.utilcode.util.Utils.getApp(), 1, 1000)
        }

    /** The day the trip map shows (from 1). */
    val day = androidx.lifecycle.MutableLiveData<Int>()

    /** Shows [day] on the trip map. */
    fun setDay(day: Int) {
        this.day.value = day
    }

    /** Starts the trip map on [day] (day 1 when none is given). */
    fun setup(day: Int?) {
        this.day.value = day ?: 1
    }
}
