/*
 * Applies one UI event to the map view. A deleted point moves the map location, init and
 * track-line events draw polylines, and a clear event wipes the polyline layer and then refreshes
 * the view model. Edit, play, stop and empty events do nothing.
 */
package app.mood.ui2

import app.map2.LoadingDialogHelper
import app.mood.flow.ClearMapEvent
import app.mood.flow.DeletePoint
import app.mood.flow.EditPoints
import app.mood.flow.InitDataEvent
import app.mood.flow.NoteEventEmpty
import app.mood.flow.StopPointEvent
import app.mood.flow.TrackLineEvent
import app.mood.flow.TrackPlay
import app.mood.flow.UiEvent
import com.seldevex.datasource.vo.TrackLine
import com.sylavia.map.sdk.AppMapView
import com.seldevex.app.mood.vm.NoteDetailsViewModel

suspend fun MapEventHandler(
    event: UiEvent,
    mapView: AppMapView,
    viewModel: NoteDetailsViewModel
) {
    when(event) {
        is DeletePoint -> {
            mapView.updateLocation(event.point)
        }
        is EditPoints,
        is TrackPlay,
        is StopPointEvent,
        NoteEventEmpty -> {}

        is InitDataEvent -> {
            // Only the init event closes the loading dialog, and it does so before drawing.
            // Track-line events draw without touching the dialog.
            LoadingDialogHelper.dismissLoading()
            // The cast checks only that the value is a List. Element types are checked only when
            // drawTrackLines reads them.
            MoodMapContent.drawTrackLines(
                list = event.trackLine as List<TrackLine>,
                light = event.showLine,
                mapView = mapView
            )
        }
        is ClearMapEvent -> {
            mapView.mAMapView.polylineLayer.clear()
            viewModel.refresh()
        }
        is TrackLineEvent -> MoodMapContent.drawTrackLines(
            list = event.trackLine as List<TrackLine>,
            light = event.showLine,
            mapView = mapView
        )
    }
}
