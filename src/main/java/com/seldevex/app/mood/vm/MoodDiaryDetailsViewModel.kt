/*
 * Loads the details of one diary, chosen by the diaryId that factory passes in, by running
 * MoodDiaryDetailsLoader with this ViewModel on creation. The same loader runs again each time the
 * NoteOpEvent channel of LiveEventBus fires. That happens through an observer registered forever
 * in init and removed in onCleared. Results go into mutableUiState, and uiState mirrors it for the
 * life of viewModelScope.
 */
package com.seldevex.app.mood.vm

import com.jeremyliao.liveeventbus.LiveEventBus

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.mood.flow.MoodDiaryDetailsUiState
import app.mood.flow.MoodDiaryDetailsLoader
import app.trip.data.AppServices
import app.cloud.CloudUploader

class MoodDiaryDetailsViewModel(val diaryId: Long) : ViewModel() {

    companion object {
        fun factory(diaryId: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MoodDiaryDetailsViewModel(diaryId) as T
        }
    }

    val lazyItems = lazy(LazyThreadSafetyMode.NONE) {
        AppServices.imageRepository()
    }
    val lazyDetails = lazy {
        CloudUploader()
    }

    val items = arrayListOf<Any>()
    val mutableUiState = MutableStateFlow(MoodDiaryDetailsUiState(emptyList(), emptyList()))
    /**
     * Eager sharing starts collecting at construction, so uiState follows mutableUiState from its
     * first value until the scope is cancelled.
     */
    val uiState = mutableUiState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        mutableUiState.value
    )

    /**
     * Each event launches a new loader run in viewModelScope and ignores the payload; a run still
     * in progress is left running.
     */
    private val noteListener: (Any) -> Unit = {
        viewModelScope.launch {
            MoodDiaryDetailsLoader(diaryId, this@MoodDiaryDetailsViewModel)()
        }
    }

    private val noteObserver = Observer(noteListener)

    init {
        viewModelScope.launch {
            MoodDiaryDetailsLoader(diaryId, this@MoodDiaryDetailsViewModel)()
        }

        // Observers may only be added on the main thread; otherwise the call is posted there.
        val channel = LiveEventBus.get<Any>("NoteOpEvent")
        val observer = noteObserver
        channel.observeForever(observer)
    }

    override fun onCleared() {
        val channel = LiveEventBus.get<Any>("NoteOpEvent")
        // The same wrapper instance that was registered in init is removed here.
        val observer = noteObserver
        channel.removeObserver(observer)
        super.onCleared()
    }

}
