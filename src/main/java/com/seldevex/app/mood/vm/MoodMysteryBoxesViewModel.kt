package com.seldevex.app.mood.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.mood.flow.MediaIdsLoader

class MoodMysteryBoxesViewModel : ViewModel() {

    /** The boxes' contents: up to 20 of the device's photos drawn at random (MediaIdQueryFlow). */
    fun loadData(): LiveData<Any?> = liveData { MediaIdsLoader()(this) }
}
