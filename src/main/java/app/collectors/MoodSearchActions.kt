package app.collectors

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.entity.ImageEntity
import app.mood.flow.addSearchHistory
import app.mood.flow.emitImages
import com.seldevex.app.mood.vm.MoodSearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The mood search page's search button (MoodSearchClickListener) calls these; the view model has
// no such members, so they are written from that caller.

/** Puts [keyword] at the front of the search history and saves it under [cacheKey]. */
fun MoodSearchViewModel.saveKeyword(keyword: String, cacheKey: String) {
    viewModelScope.launch { addSearchHistory(this@saveKeyword, keyword, cacheKey) }
}

/** The notes whose place or text contains [keyword], newest first and one a minute, as the search result list. */
fun MoodSearchViewModel.searchLocation(keyword: String): LiveData<List<ImageEntity>> =
    liveData(Dispatchers.IO) { emitImages(keyword) }
