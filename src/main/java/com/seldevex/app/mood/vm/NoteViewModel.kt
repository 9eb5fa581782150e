package com.seldevex.app.mood.vm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import picker.ImageBean
import app.trip.data.AppServices
import app.trip.data.ImageRepository2

class NoteViewModel : ViewModel() {

    /**
     * Built on first access, with the default synchronized lazy mode.
     */
    val cachedSource by lazy {
        ImageRepository2()
    }


    val imageList = arrayListOf<ImageBean>()

    /** The notes of the day of [time], grouped by minute, place and text. */
    fun getCurrent(time: Long): androidx.lifecycle.LiveData<List<app.mood.flow.NoteModel>> =
        androidx.lifecycle.liveData { app.mood.flow.MoodListEmitter(time, this) }
}
