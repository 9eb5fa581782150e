package com.seldevex.v.ui.edit.vm

import androidx.lifecycle.ViewModel
import app.trip.data.AppModule


/**
 * The cast throws ClassCastException unless the provided repository is an AppModule.
 */
class FlightViewModel : ViewModel() {
    val flightRepository = AppModule()
}
