/*
 * Fetches a day's track lines and calendar scheme marks concurrently on the IO dispatcher. It then
 * merges both into the view model's state with a retrying compare-and-set, so a concurrent update
 * is not overwritten.
 */
package app.mood.flow

import com.haibin.calendarview.Calendar
import com.seldevex.app.mood.vm.TrackViewModel
import com.seldevex.datasource.vo.TrackLine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.loadMarks(
    viewModel: TrackViewModel,
    date: Long,
    loadAll: Boolean
) {
    // 并发请求数据
    val results = awaitAll(
        async(Dispatchers.IO) {
            viewModel.repository.getDayTrackLines(date, "全天")
        },
        async(Dispatchers.IO) {
            TrackViewModel.loadMarks(viewModel, date, loadAll)
        }
    )

    // 循环直到状态更新成功
    val list = results[0] as List<TrackLine>
    // awaitAll returns results in argument order, so index 0 is the track list and index 1 the
    // scheme map.
    val schemeList = results[1] as Map<String, Calendar>
    val empty = TrackLine(emptyList(), emptyList())

    // Rebuilds from the latest state and retries whenever another writer changed it between the
    // read and the commit.
    while (true) {
        val currentState = viewModel.mutableState.value

        // 准备新状态
        val newState = when {
            list.isEmpty() -> currentState.copy(
                track = Pair(empty, empty),
                isLoading = false,
                schemeList = schemeList,
                time = System.currentTimeMillis(),
                loadAll = loadAll
            )

            // The track pair is (start, end): three lines give (first, last), one line gives (it,
            // empty), and none gives two empty lines.
            list.size == 1 -> currentState.copy(
                track = Pair(list.first(), empty),
                isLoading = false,
                schemeList = schemeList,
                time = System.currentTimeMillis(),
                loadAll = loadAll
            )

            else -> currentState.copy(
                track = Pair(list.first(), list.last()),
                isLoading = false,
                schemeList = schemeList,
                time = System.currentTimeMillis(),
                loadAll = loadAll
            )
        }

        // 提交状态更新
        if (viewModel.mutableState.compareAndSet(currentState, newState)) {
            break
        }
    }
}
