/*
 * Applies the current UiEvent from footMarkState to the map, picking one branch by the event's
 * type and reading the state once per call. Initial data dismisses the loading dialog and runs
 * MapRenderCoroutine on the main dispatcher. Other events clear overlays, render track lines or
 * stop states, append a point, redraw edited points, or start playback animation. Unmatched event
 * types do nothing.
 */
package app.mood.ui2

import androidx.compose.runtime.State

suspend fun MapFootMarkEffect(
    mapController: app.map.track.TrackRenderer,
    mapView: com.sylavia.map.sdk.AppMapView,
    footMarkState: State<app.mood.flow.UiEvent>,
    viewModel: com.seldevex.app.mood.vm.FootMarkViewModel,
) {
    when (val it = footMarkState.value) {
        is app.mood.flow.InitDataEvent -> {
            app.map2.LoadingDialogHelper.dismissLoading()
            // Rendering is switched to Dispatchers.Main so map drawing runs on the UI thread
            // whatever dispatcher the caller uses.
            kotlinx.coroutines.withContext(
                kotlinx.coroutines.Dispatchers.Main
            ) {
                app.map.track.MapRenderCoroutine(
                    mapView,
                    it,
                    mapController
                ).run()
            }
        }

        is app.mood.flow.ClearMapEvent -> mapView.clearOverlays()
        is app.mood.flow.TrackLineEvent -> {
            mapController.renderTrackLines(it.trackLine as List<com.seldevex.datasource.vo.TrackLine>, it.showLine, mapView)
        }

        is app.mood.flow.StopPointEvent -> {
            mapController.renderTrackState(it.markUIState, it.showStop, mapView)
        }

        is app.mood.flow.DeletePoint -> {
            // The point is added to every track layer, and also to the polyline when one exists.
            for (l in mapController.layerState.trackLayers) {
                l.addPoint(it.point)
            }
            mapController.layerState.trackPolyline?.addPoint(it.point)
        }

        is app.mood.flow.EditPoints -> {
            val points = it.points
            app.map2.LoadingDialogHelper.dismissLoading()
            // Overlays are cleared first so only the edited points are drawn, with the controller's
            // marker style.
            mapView.clearOverlays()
            mapController.layerState.showTrack(
                points, mapView,
                mapController.markerStyle
            )
        }

        is app.mood.flow.TrackPlay -> {
            // The callback given to playback runs kind 3, which calls restoreDefault on the view
            // model.
            mapController.playTrackAnimation(
                it.tracks as List<com.seldevex.datasource.vo.TrackLine>,
                mapView,
                { app.mood.ui2.FootMarkActionLambda(3, viewModel)() }
            )
        }

        else -> {}
    }
}
