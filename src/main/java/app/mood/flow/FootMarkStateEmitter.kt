/*
 * Builds the map's initial data event from the given tracks and mark state, records it as the view
 * model's current record, emits it to playState and then calls onDone. The event carries every
 * track point followed by the state's own points, a center point, and flags that say whether lines
 * and stops are shown, read from the view model's selected filters.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.app.mood.vm.MarkUIState
import com.seldevex.datasource.vo.TrackLine
import com.seldevex.map.core.LocationPoint

class FootMarkStateEmitter(
    private val tracks: List<TrackLine>,
    private val state: MarkUIState,
    private val model: FootMarkViewModel,
    private val showAll: Boolean,
    private val onDone: () -> Unit
) {
    suspend operator fun invoke(): InitDataEvent {
        val points = tracks
            .map { it.points }
        val trackPoints = points
            .flatten().toMutableList<Any>()
        // State points go after all track points, so the fallback center below picks a track point
        // whenever any track has points.
        trackPoints.addAll(state.points)

        // 优先取第一个标记点作为地图中心，否则取第一个轨迹点
        val center = state.stopMakers
            .takeIf { it.isNotEmpty() }?.let {
                it.first().let { p1 -> LocationPoint(p1.latitude, p1.longitude) }
            } ?: trackPoints.takeIf { it.isNotEmpty() }?.first() as? LocationPoint

        val showPath = LineType.LINE in model.selectedFilters
        val showStop = StopType.STOP in model.selectedFilters

        val record = InitDataEvent(
            markUIState = state,
            trackLine = tracks,
            locations = trackPoints,
            centerPoint = center,
            showStop = showStop,
            showLine = showPath,
            move = showAll,
            time = System.currentTimeMillis(),
        ).also { model.currentRecord = it }

        model.playState.emit(record)
        // onDone runs only after the record has been emitted.
        onDone()
        return record
    }
}
