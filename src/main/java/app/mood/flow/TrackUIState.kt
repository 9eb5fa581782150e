package app.mood.flow

import com.haibin.calendarview.Calendar
import com.seldevex.datasource.vo.TrackLine

/**
 * 轨迹页UI状态
 */
data class TrackUIState(
    val isLoading: Boolean,
    val track: Pair<TrackLine, TrackLine>?,
    val schemeList: Map<String, Calendar>,
    val loadAll: Boolean,
    val time: Long
)
