package app.collectors

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.entity.ImageEntity
import app.mood.flow.addSearchHistory
import com.seldevex.app.mood.vm.MoodSearchViewModel
import com.seldevex.datasource.repos.ReposProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The mood search page's search button (DebouncedClickListener kind 6): written from that caller,
// the view model has no such members.

/** Puts [keyword] at the front of the search history and saves it under [cacheKey]. */
fun MoodSearchViewModel.saveKeyword(keyword: String, cacheKey: String) {
    viewModelScope.launch { addSearchHistory(this@saveKeyword, keyword, cacheKey) }
}

/** The images whose place name contains [keyword], as the search result list. */
fun MoodSearchViewModel.searchLocation(keyword: String): LiveData<List<ImageEntity>> =
    liveData(Dispatchers.IO) {
        emit(ReposProvider.getNoteRepository().fetchAll().filter { it.name.contains(keyword, ignoreCase = true) })
    }
