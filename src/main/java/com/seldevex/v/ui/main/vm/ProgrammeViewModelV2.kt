package com.seldevex.v.ui.main.vm

import android.graphics.Color

import androidx.lifecycle.ViewModel

import app.trip.data.AppServices
import app.trip.data.ItineraryRepository

class ProgrammeViewModelV2 : ViewModel() {
    /**
     * Fetched once when the view model is constructed and held for its lifetime.
     */
    val theme: ItineraryRepository = ItineraryRepository()

    /** The itinerary repository ([theme]), as the home screen reads it. */
    val repository: ItineraryRepository get() = theme

    init {
        val markerList: MutableMap<String, Any> = mutableMapOf()
        val startColor: Int = Color.parseColor("#207f4c")
    }

}
