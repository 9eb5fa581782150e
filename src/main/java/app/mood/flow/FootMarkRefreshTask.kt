/*
 * Refreshes the footmark play state, either from the view model's cached record or by reloading.
 * When a record is cached and earlyReturnPlayState is false, it re-emits an InitDataEvent built
 * from that record and stops. Otherwise it clears the record, loads the track data and then the
 * day track lines on IO, and builds and emits the new state on Default.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.FootMarkViewModel
import kotlinx.coroutines.Dispatchers

/**
 * 刷新足迹状态，并重新加载轨迹数据。
 */
internal suspend fun refreshFootMark(
    earlyReturnPlayState: Boolean,
    viewModel: FootMarkViewModel,
    isFootMark: Boolean,
    callback: () -> Unit,
    currentTime: Long,
    mapTypeId: String,
) {
    if (!earlyReturnPlayState) {
        val record = viewModel.currentRecord
        if (record != null) {
            viewModel.playState.emit(InitDataEvent(
                markUIState = record.markUIState,
                trackLine = record.trackLine,
                locations = record.locations,
                centerPoint = record.centerPoint,
                showLine = viewModel.selectedFilters.contains(LineType.LINE),
                showStop = viewModel.selectedFilters.contains(StopType.STOP),
                move = isFootMark,
                time = record.time,
            ))
        }
    }
    // When earlyReturnPlayState is true, a cached record is skipped and the data is loaded again.
    if (viewModel.currentRecord != null && !earlyReturnPlayState) {
        return
    }
    viewModel.currentRecord = null
    val trackData = kotlinx.coroutines.withContext(Dispatchers.IO) {
        viewModel.loadTrack(currentTime, mapTypeId)
    }
    // Starts only after the track load returns, so the two IO loads run one after the other.
    val trackLines = kotlinx.coroutines.withContext(Dispatchers.IO) {
        viewModel.repository.getDayTrackLines(currentTime, mapTypeId)
    }
    // Runs after both IO loads finish: the marks are built and the new state emitted, on Default.
    kotlinx.coroutines.withContext(Dispatchers.Default) {
        val state = FootMarkUiStateLoader(trackData.filterIsInstance<com.seldevex.datasource.vo.ReportItemInfo>(), viewModel).load(this)
        FootMarkStateEmitter(trackLines.filterIsInstance<com.seldevex.datasource.vo.TrackLine>(), state, viewModel, isFootMark, callback)()
    }
}
