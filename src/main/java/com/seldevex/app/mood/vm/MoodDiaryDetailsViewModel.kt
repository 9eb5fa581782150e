package com.seldevex.app.mood.vm

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import events.EventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.mood.flow.MoodDiaryDetailsUiState
import threads.ThreadUtils

class MoodDiaryDetailsViewModel(private val diaryId: Long) : ViewModel() {

    companion object {
        /**
         * A factory is needed because the constructor takes diaryId. The unchecked cast assumes
         * the caller requests this class.
         */
        fun factory(diaryId: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MoodDiaryDetailsViewModel(diaryId) as T
        }
    }

    val lazyItems by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<Any>()
    }
    private val lazyDetails by lazy {
        HashMap<Int, Any>()
    }

    private val items = arrayListOf<Any>()
    private val mutableUiState = MutableStateFlow(MoodDiaryDetailsUiState(emptyList(), emptyList()))
    /**
     * Eagerly starts sharing at creation, so uiState keeps the latest value even with no
     * collectors.
     */
    val uiState = mutableUiState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        mutableUiState.value
    )

    /**
     * Kept in a field so registration and removal both wrap the same function instance.
     */
    private val noteListener: (Any) -> Unit = {
        viewModelScope.launch {
            // Every note event reloads the whole state for diaryId.
            mutableUiState.value = MoodDiaryDetailsUiState.load(diaryId)
        }
    }

    init {
        viewModelScope.launch {
            mutableUiState.value = MoodDiaryDetailsUiState.load(diaryId)
        }

        // Observers may only be added on the main thread; otherwise the call is posted there.
        val channel = EventBus.channel("NoteOpEvent")
        val observer = Observer(noteListener)
        if (ThreadUtils.isMainThread()) {
            channel.observeForeverInternal(observer)
        } else {
            channel.mainHandler.post { channel.observeForeverInternal(observer) }
        }
    }

    override fun onCleared() {
        val channel = EventBus.channel("NoteOpEvent")
        // A new wrapper is built here. observerMap decides which registered instance is removed;
        // if no key matches, this wrapper itself goes to removeObserver.
        val observer = Observer(noteListener)
        if (ThreadUtils.isMainThread()) {
            val observers = channel.observerMap
            @Suppress("UNCHECKED_CAST")
            val realObserver =
                if (observers.containsKey(observer)) observers.remove(observer) as Observer<Any> else observer
            channel.liveData.removeObserver(realObserver)
        } else {
            // Off the main thread removal is only posted, so it can run after super.onCleared().
            channel.mainHandler.post { channel.removeObserverInternal(observer) }
        }
        super.onCleared()
    }

}
