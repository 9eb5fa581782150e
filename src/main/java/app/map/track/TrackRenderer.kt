/*
 * Draws track visuals on an AppMapView: stop markers, colored polyline segments, and a playback
 * that streams segments through a channel flow into TrackLayerState. The style objects are created
 * once and changed in place on each call. This means routeStyle's clearExisting, set by
 * renderTrackState, also applies to the start marker that playback adds.
 */
package app.map.track

import app.map.MarkerLayer
import app.map.CameraPadding
import app.map.PolylineOptions2
import app.map.AnchorOffset
import com.seldevex.app.mood.vm.MarkUIState
import com.sylavia.map.sdk.AppMapView
import com.seldevex.datasource.vo.TrackLine
import com.seldevex.map.core.UIMarker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow

class TrackRenderer {

    val layerState = TrackLayerState()
    val routeStyle by lazy(LazyThreadSafetyMode.NONE) { AnchorOffset() }
    val trackLayerLazy = lazy { PolylineOptions2() }
    val trackLayer by trackLayerLazy
    val markerStyle by lazy(LazyThreadSafetyMode.NONE) { UIMarker() }
    val endpointStyle by lazy(LazyThreadSafetyMode.NONE) { AnchorOffset() }
    val cameraPadding by lazy(LazyThreadSafetyMode.NONE) { CameraPadding(0, 0, 0, 0) }

    fun renderTrackState(
        state: MarkUIState,
        trackMode: Boolean,
        mapView: AppMapView,
    ) {
        // When hiding, the call clears existing markers and passes an empty list, which removes
        // the stop markers.
        routeStyle.clearExisting = !trackMode

        if (trackMode) {
            mapView.showMarkers(routeStyle, state.stopMakers)
        } else {
            mapView.showMarkers(routeStyle, mutableListOf())
        }
    }

    suspend fun renderTrackLines(
        segments: List<TrackLine>,
        trackMode: Boolean,
        mapView: AppMapView,
    ) {
        // When hiding, an empty polyline draw with clearExisting set removes the lines drawn
        // before.
        trackLayer.clearExisting = !trackMode

        if (!trackMode) {
            mapView.drawPolyline(trackLayer, mutableListOf())
            return
        }

        segments.forEach { segment ->
            trackLayer.apply {
                // The same options object is recolored before each segment, so every draw uses the
                // color of its own segment.
                colors = segment.color
            }
            mapView.drawPolyline(trackLayer, segment.points.toMutableList())
            delay(20 )
        }
    }

    suspend fun playTrackAnimation(
        segments: List<TrackLine>,
        mapView: AppMapView,
        onTrackPlayback: () -> Unit,
    ) {
        mapView.clear()
        // Touch stays off during playback, so the user cannot move the map while the track draws.
        mapView.setTouchEnabled(segments.isEmpty())
        // Empty segments (restoreDefault, after a playback) leave touch on and return here.
        if(segments.isEmpty()) return
        try {
        // Uses the first point of the first segment, so a first segment with no points throws
        // here.
        mapView.addMarker(segments.first().points.first(),
            routeStyle, markerStyle)

        // 逐段推送轨迹点并绘制到地图上
        channelFlow {
            segments.forEach { segment ->
                send(segment.points)
            }
        }.collect { points ->
            layerState.showTrack(points, mapView, markerStyle)
        }

        // Holds the finished track on screen for 500 ms before the callback runs.
        delay(500)
        } finally {
            // Runs even on cancellation or error, so touch is always restored, but onTrackPlayback
            // runs only after normal completion.
            mapView.setTouchEnabled(true)
        }

        onTrackPlayback()
    }
}
