package app.mood.flow

/**
 * 轨迹页UI状态
 */
data class TrackUIState(
    val isLoading: Boolean,
    val track: Pair<ArrayList<CoordPoint?>, MutableList<Triple<LatLngBounds, Int, Long>>>?,
    val schemeList: Map<Int, List<RouteTrack>>,
    val loadAll: Boolean,
    val time: Long
)
