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
}
