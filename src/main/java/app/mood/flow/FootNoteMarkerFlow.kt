/*
 * Loads the report data for the given time through TripPlanDetailLoader, falling back to the view
 * model's loadReports when it has no items, and emits it with a track pair of locations and a
 * marker. The pair is cached in viewModel.cache under the formatted date, so later calls for the
 * same date reuse it.
 */
package app.mood.flow

import androidx.lifecycle.LiveDataScope
import com.seldevex.app.mood.vm.FootNoteViewModel
import com.seldevex.datasource.vo.ReportItemInfo
import com.seldevex.map.core.UIMarker
import app.textlayout.DateUtils2
import app.trip.data.TripPlanDetailLoader
import kotlinx.coroutines.Dispatchers
import app.map.track.TrackConstants
import app.trip.ReportDataInfo
import com.seldevex.map.core.LocationPoint as LatLng

internal class FootNoteMarkerFlow(private val time: Long, private val viewModel: FootNoteViewModel){
    suspend operator fun invoke(liveData: LiveDataScope<Pair<ReportDataInfo, Pair<List<LatLng>, UIMarker>?>>) {
        val sourceTime = time
        val date = viewModel.dateState
        val startTime = DateUtils2.startOf(sourceTime)
        val endTime = DateUtils2.endOf(sourceTime)
        val newData: ReportDataInfo = kotlinx.coroutines.coroutineScope(TripPlanDetailLoader(
            Dispatchers.Default, null, date, endTime, startTime,
            date, endTime, startTime
        )) as ReportDataInfo
        // Only the fallback list feeds the track; newData is emitted unchanged.
        val points: List<ReportItemInfo> = newData.reportItems.ifEmpty { viewModel.loadReports(sourceTime) }
        val key = com.blankj.utilcode.util.TimeUtils.millis2String(sourceTime, DateUtils2.compactDate)!!
        val cacheMarkers = viewModel.cache
        // With no cached pair and no points the result is null and nothing is cached, so the next
        // call tries again.
        @Suppress("UNCHECKED_CAST") val tracks = cacheMarkers[key] as Pair<List<LatLng>, UIMarker>? ?: run {
            if (points.isNotEmpty()) {
                val pointPositions = points.map { it.location }
                val bitmap = TrackConstants.defaultColors.value as android.graphics.Bitmap?
                val uIMarker = UIMarker(1f, bitmap)

                val latLngs = pointPositions

                Pair(latLngs, uIMarker).also {
                    cacheMarkers[key] = it
                }
            } else null
        }
        val tuple2 = Pair(newData, tracks)
        liveData.emit(tuple2)
    }
}
