package com.seldevex.v.ui.edit.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.viewModelScope
import app.map.amap.PoiRepository
import kotlinx.coroutines.launch
import util.AppContext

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
    @JvmField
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

    /** The page of [query]'s results to ask for next (1-based; the page's results step it, PoiSearchCallback kinds 2 and 3). */
    private var page = 1

    /** Places for [keyword] (in [category] and [city]), first page; the list goes to [results] (set on the main thread, where the searches run, so two searches ending together both reach the page). */
    suspend fun search(keyword: String) {
        query = keyword
        page = 1
        val found = PoiRepository().searchPois(keyword, category.value.orEmpty(), city, AppContext.get(), page)
        // A later search's keyword took over while this one ran: its results are the page's, not these late ones.
        if (query != keyword) return
        page = 1 // a first page, which replaces the list (another search of the keyword may have stepped the counter)
        results.value = found
    }

    /** The next page of the last [search]; the list goes to [results]. */
    fun queryNextPage() {
        val pageNum = page
        val pageQuery = query
        viewModelScope.launch {
            val found = PoiRepository().searchPois(pageQuery, category.value.orEmpty(), city, AppContext.get(), pageNum)
            // A later search's keyword took over while this page loaded: its results are the page's.
            if (query != pageQuery) return@launch
            results.value = found
        }
    }

    /** The trip the picked places are added to ([tripId]). */
    val travelId: Long get() = tripId

    /** The page counter of [query]'s results. */
    val pager = Pager()

    /** The places shown before, restored when the search page comes back. */
    val cachedPois = ArrayList<Any?>()

    /** The list position shown before, restored with [cachedPois]. */
    var scrollPosition = 0

    /** The page of the last search to ask for next (1-based) and the step past a page that came. */
    inner class Pager {
        var page: Int
            get() = this@PoiSearchViewModel.page
            set(value) {
                this@PoiSearchViewModel.page = value
            }

        fun nextPage() {
            page += 1
        }
    }
}
