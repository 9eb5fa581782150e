/*
 * Reads the JSON list stored under historyKey in the disk cache, replaces viewModel.history with
 * its non-empty entries and posts that collection to resultsLiveData.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.MoodSearchViewModel
import kotlinx.coroutines.CoroutineScope

internal class MoodSearchHistoryLoader(
    private val historyKey: String,
    private val viewModel: MoodSearchViewModel
){
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // A missing or empty cached string yields an empty list, so the history is simply cleared.
        val history =
            com.blankj.utilcode.util.CacheDiskStaticUtils.getString(historyKey)?.let { historyStr ->
                if (historyStr.isNotEmpty()) com.blankj.utilcode.util.GsonUtils.fromJson<List<String>>(
                    historyStr,
                    com.blankj.utilcode.util.GsonUtils.getListType(String::class.java)
                ) else emptyList()
            } ?: emptyList()
        viewModel.history.clear()
        if (history.isNotEmpty()) {
            viewModel.history.addAll(history.filter { it.isNotEmpty() })
        }
        viewModel.resultsLiveData.postValue(viewModel.history)
    }
}
