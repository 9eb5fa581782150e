package com.seldevex.v.ui.edit.vm

import androidx.lifecycle.ViewModel

import app.trip.data.ServiceModule

/**
 * The cast throws ClassCastException unless the provided repository is a ServiceModule.
 */
class HotelViewModel : ViewModel() {
    val hotelRepository = ServiceModule()
}
