package com.seldevex.v.ui.vm

import androidx.lifecycle.ViewModel
import app.trip.data.AppServices

class WeatherViewModel : ViewModel() {
    /**
     * Resolved eagerly when the view model is constructed.
     */
    val repository = AppServices.weatherRepository.value
}
