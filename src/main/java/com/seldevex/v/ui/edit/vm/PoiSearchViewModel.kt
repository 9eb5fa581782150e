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

    /** The keyword the place pages search for (set by the category tabs and the search box). */
    val keyword = MutableLiveData<String>()

    /** The text typed in the search box. */
    val searchQuery = MutableLiveData<String>()

    /** The place category searched with the keyword ("" when none). */
    val category = MutableLiveData<String>()

    /** The city the hotel pages search in. */
    var city: String = ""

    /** The trip whose days the picked places are added to. */
    var tripId: Long = -1L

    /** Places found by a keyword search, and places near the chosen point. */
    val searchResults = MutableLiveData<List<Any?>>()
    val nearbyResults = MutableLiveData<List<Any?>>()
}
