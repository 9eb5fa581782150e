/*
 * Redraws the map for one InitDataEvent. It clears the map and stops if there is no center point.
 * Otherwise it shows stop markers, may move the camera, and then draws the track lines, with short
 * waits between these stages.
 */
package app.map.track

import app.map.moveCamera
import app.mood.flow.InitDataEvent
import com.sylavia.map.sdk.AppMapView
import com.seldevex.datasource.vo.TrackLine
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.delay

class MapRenderCoroutine(
    private val mapView: AppMapView,
    private val event: InitDataEvent,
    private val trackRenderer: TrackRenderer,
) {

    suspend fun run() {
        mapView.clear()
        if (event.centerPoint == null) return
        delay(16)
        trackRenderer.renderTrackState(
            state = event.markUIState,
            trackMode = event.showStop,
            mapView = mapView
        )
        if (event.move) {
            // With locations, the camera fits the whole route using the renderer's padding;
            // otherwise it only centers on centerPoint.
            if (!event.locations.isEmpty()) {
                mapView.drawRoutes(event.locations as List<LocationPoint>, true, trackRenderer.cameraPadding)
            } else {
                mapView.moveCamera(event.centerPoint)
            }
        }
        delay(50)
        trackRenderer.renderTrackLines(
            segments = event.trackLine as List<TrackLine>,
            trackMode = event.showLine,
            mapView = mapView
        )
    }
}
