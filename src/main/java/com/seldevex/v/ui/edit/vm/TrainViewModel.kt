package com.seldevex.v.ui.edit.vm

import androidx.lifecycle.ViewModel

import app.trip.data.TrainRepository

/**
 * The cast throws ClassCastException unless the provided repository is a TrainRepository.
 */
class TrainViewModel : ViewModel() {
    val trainRepository = TrainRepository()
}
