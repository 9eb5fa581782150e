/*
 * A view model without members; construction only creates locals: an itinerary repository, a
 * marker map and a start color.
 */
package com.seldevex.v.ui.main.vm

import android.graphics.Color

import androidx.lifecycle.ViewModel

import app.trip.data.AppServices
import app.trip.data.ItineraryRepository

class ProgrammeViewModel : ViewModel() {

    init {
        val repository: ItineraryRepository = ItineraryRepository()

        val markerList: MutableMap<String, Any> = mutableMapOf()
        val startColor: Int = Color.parseColor("#207f4c")
    }

}
