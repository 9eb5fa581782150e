package com.seldevex.v.ui.edit.vm

import androidx.lifecycle.ViewModel
import app.trip.data.AppModule


/**
 * The flight repository is an AppModule made here.
 */
class FlightViewModel : ViewModel() {
    val flightRepository = AppModule()

    /** The flight with this id from t_schedule_flight, as [FlightData]; nothing is sent when there is none. */
    fun getFlightData(id: Long): androidx.lifecycle.LiveData<FlightData> = androidx.lifecycle.liveData {
        app.trip.data.TripRepository().getScheduleFlight(id)?.let { emit(FlightData.from(it)) }
    }
}
