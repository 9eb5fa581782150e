package app.map.track

import app.map.moveCamera
import app.mood.flow.InitDataEvent
import com.sylavia.map.sdk.AppMapView
import kotlinx.coroutines.delay

class MapRenderCoroutine(
    private val mapView: AppMapView,
    private val event: InitDataEvent,
    private val trackRenderer: TrackRenderer,
) {

    suspend fun run() {
        mapView.clear()
        // The map is already cleared at this point, so a missing location leaves it empty.
        if (event.location == null) return
        delay(16)
        trackRenderer.renderTrackState(
            state = event.state,
            trackMode = event.markersVisible,
            mapView = mapView
        )
        if (event.focusCamera) {
            // With route points, the camera fits the whole route using the renderer padding.
            // Otherwise it centres on the single location.
            if (!event.routePoints.isEmpty()) {
                mapView.drawRoutes(event.routePoints, true, trackRenderer.cameraPadding)
            } else {
                mapView.moveCamera(event.location)
            }
        }
        delay(50)
        trackRenderer.renderTrackLines(
            segments = event.trackLines,
            trackMode = event.trackVisible,
            mapView = mapView
        )
    }
}
