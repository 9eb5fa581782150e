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
}
