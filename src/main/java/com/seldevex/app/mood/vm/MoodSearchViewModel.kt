package com.seldevex.app.mood.vm

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.app.mood.R
import util.AppContext
import kotlinx.coroutines.launch

class MoodSearchViewModel : ViewModel() {
    /**
     * getFont returns null when the font cannot be loaded; the !! makes construction throw in that
     * case.
     */
    val typeface: Typeface = ResourcesCompat.getFont(
        AppContext.getContext(),
        R.font.noto_sans_sc_medium_otf
    )!!

    val history = arrayListOf<String>()

    private val _resultsLiveData = MutableLiveData<List<Any>>()
    val results = _resultsLiveData

    /**
     * Case-insensitive substring match; an empty key matches every history entry.
     */
    fun searchByKey(key: String) {
        viewModelScope.launch {
            _resultsLiveData.value = history.filter { it.contains(key, ignoreCase = true) }
        }
    }

    /**
     * Empty text is ignored. Otherwise text moves to the front without duplicates, e.g. [a, b]
     * plus b gives [b, a]. Results are filtered by key, not text.
     */
    fun searchText(text: String, key: String) {
        if (text.isEmpty()) return
        viewModelScope.launch {
            history.remove(text)
            history.add(0, text)
            _resultsLiveData.value = history.filter { it.contains(key, ignoreCase = true) }
        }
    }

    /** The shown list: the search history, or the matches of a search. */
    val resultsLiveData: MutableLiveData<List<Any>>
        get() = _resultsLiveData

    /** Loads the history saved under [historyKey] into the list. */
    fun loadLists(historyKey: String) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            app.mood.flow.MoodSearchHistoryLoader(historyKey, this@MoodSearchViewModel).invoke(this)
        }
    }

    /** Puts a place search at the front of the place-search history and saves it. */
    fun updateSearch(keyword: String) {
        if (keyword.isEmpty()) return
        viewModelScope.launch {
            app.mood.flow.addSearchHistory(this@MoodSearchViewModel, keyword, "search_location_key_list")
        }
    }

    /** The ten most recorded places, as rows of the hot search list. */
    fun getRecommendKeywords(): androidx.lifecycle.LiveData<List<Any>> =
        androidx.lifecycle.liveData(kotlinx.coroutines.Dispatchers.IO) {
            emit(kotlinx.coroutines.coroutineScope { app.mood.flow.HotSearchLoader(this@MoodSearchViewModel).invoke(this) })
        }

    /** Empties the history, here and in the copy saved under [historyKey]. */
    fun clearHistory(historyKey: String) {
        viewModelScope.launch {
            app.mood.flow.MoodSearchRun(this@MoodSearchViewModel, historyKey).invoke(this)
        }
    }
}
