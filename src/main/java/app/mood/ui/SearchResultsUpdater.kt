/*
 * Runs LocationSearchFetcher on the IO dispatcher and appends its results to the location-select
 * list. It advances the page counter, and when nothing comes back it shows either a toast or a
 * loading state.
 */
package app.mood.ui

import com.blankj.utilcode.util.ToastUtils
import com.seldevex.app.mood.MoodFragmentLocationSelect
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchResultsUpdater(
    private val select: MoodFragmentLocationSelect,
    private val point: LocationPoint,
) {
    suspend operator fun invoke() {
        val value = withContext(Dispatchers.IO) {
            LocationSearchFetcher(select, point).invoke()
        } as List<*>

        if (!value.isEmpty()) {
            select.errorTracker.mode++
        }

        // Read before submitList so it marks the insert position for the new range. For example,
        // 20 existing items plus 10 new ones notifies positions 20 to 29.
        val itemCount = select.resultAdapter.itemCount
        if (itemCount == 0 && !value.isEmpty()) {
            select.flexTagHolder.showOriginal()
            select.viewModel.updateSearch(select.keyword)
        }
        select.resultAdapter.submitList(value)
        select.resultAdapter.notifyItemRangeInserted(itemCount, value.size)
        if (value.isEmpty() && select.errorTracker.mode == 1) {
            ToastUtils.showShort("暂无数据")
        }
        if (value.isEmpty() && select.errorTracker.mode != 1) {
            select.locationAdapterBinder.setLoadingState()
        }
    }
}
