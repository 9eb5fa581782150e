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
}
