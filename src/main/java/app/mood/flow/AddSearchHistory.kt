/*
 * Records a search keyword in the view model's history on the IO dispatcher. It then posts the
 * list to its LiveData and saves it as JSON under the given cache key.
 */
package app.mood.flow

import com.blankj.utilcode.util.GsonUtils

import util.AppContext.putString
import com.seldevex.app.mood.vm.MoodSearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addSearchHistory(
    viewModel: MoodSearchViewModel,
    keyword: String,
    cacheKey: String
) {
    //持久化搜索记录
    withContext(Dispatchers.IO) {
        viewModel.apply {
            // History holds at most six entries: a new keyword first drops the oldest at the end,
            // so five old entries plus the new one remain. A repeated keyword is not moved, but
            // the list is still posted and saved.
            if (history.size >= 6 && !history.contains(keyword)) {
                history.removeAt(history.size - 1)
            }
            if (!history.contains(keyword)) {
                history.add(0, keyword)
            }
            resultsLiveData.postValue(history)
            val data = GsonUtils.toJson(history)
            putString(cacheKey, data)
        }
    }
}
