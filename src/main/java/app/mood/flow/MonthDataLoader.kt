/*
 * Loads one month's per-day report map, taking a non-empty cached map when present, else loading
 * every day in parallel and caching the result.
 */
package app.mood.flow

import app.trip.ReportDataInfo
import app.trip.data.ParallelTripLoader
import com.seldevex.app.mood.vm.MonthDataVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MonthDataLoader(
    it: MonthDataVO,
    viewModel: MoodCalendarViewModel
) {
    val data = util.CacheStore
        .get("key_${it.key}") as Map<String,ReportDataInfo>?
    if (data.isNullOrEmpty().not()) {
        // Progress is the sum of totalKm over all days, e.g. days of 2.5 and 4 give 6.5.
        viewModel.progress = data!!.entries.sumOf { it.value.totalKm.toDouble() }
        viewModel.stateLiveData.value = data
    } else {
        val newData = withContext(Dispatchers.IO) {
            //每一天
            ParallelTripLoader(it.days.map { it.time }, viewModel.repository).load()
        }
        viewModel.progress = newData.entries.sumOf { it.value.totalKm.toDouble() }
        viewModel.stateLiveData.value = newData
        //缓存结果
        val cacheKey = "key_${it.key}"
        // The write goes through CacheManager under the same key string that CacheStore is read
        // with.
        util.CacheManager.instance().put(newData, cacheKey, 30)
    }

}
