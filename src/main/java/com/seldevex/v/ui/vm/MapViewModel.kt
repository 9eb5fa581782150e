package com.seldevex.v.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.city.flow.CityCenterSource

class MapViewModel : ViewModel() {

    companion object{
        @JvmStatic
        fun fetchCityData(city: String) = liveData {
            CityCenterSource(city).emitTo(this)
        }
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
