package com.seldevex.v.ui.edit.vm

import androidx.lifecycle.ViewModel

import app.trip.data.TrainRepository

/**
 * The train repository is a TrainRepository made here.
 */
class TrainViewModel : ViewModel() {
    val trainRepository = TrainRepository()

    /** The stops of train [trainNo] on [date] (yyyyMMdd), for the train form's result list. */
    fun trainNumberSearch(trainNo: String, date: String): androidx.lifecycle.LiveData<List<Any>> =
        androidx.lifecycle.liveData { emit(trainRepository.loadTrainList(trainNo, date)) }

    /** The trains from [from] to [to] on [date] (yyyyMMdd), for the train form's result list. */
    fun trainSearch(from: String, to: String, date: String): androidx.lifecycle.LiveData<List<Any>> =
        androidx.lifecycle.liveData { emit(trainRepository.fetchTrainsBetween(from, to, date)) }
}
