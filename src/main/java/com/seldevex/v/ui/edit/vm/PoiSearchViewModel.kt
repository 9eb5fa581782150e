package com.seldevex.v.ui.edit.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class PoiSearchViewModel: ViewModel() {

    val results = MutableLiveData<Any>()
    val status = MutableLiveData<Any>()
    /**
     * With no replay or buffer, emit waits for slow collectors, and events sent with no collector
     * are lost.
     */
    val eventFlow = MutableSharedFlow<Any>()

    var query:String = ""
    /**
     * Starts at -1L, so a real id must differ from -1 to be told apart.
     */
    var selectedPoiId: Long = -1L
}
