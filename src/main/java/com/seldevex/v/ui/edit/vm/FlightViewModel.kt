package com.seldevex.v.ui.edit.vm

import androidx.lifecycle.ViewModel
import app.trip.data.AppModule
import app.trip.data.AppServices

/**
 * The cast throws ClassCastException unless the provided repository is an AppModule.
 */
class FlightViewModel : ViewModel() {
    val flightRepository = AppServices.flightRepository.value as AppModule
}
