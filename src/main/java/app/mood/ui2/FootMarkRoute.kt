package app.mood.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.devicepicker.ClickAction
import app.map.track.TrackRenderer
import app.theme.AppShapes
import app.theme.ColorPalette.AppColors
import app.ui.MapViewComposables
import com.seldevex.app.mood.vm.FootMarkViewModel

/** The periods of the day a track can be shown for, in the order the filter steps through them. */
private val periods = listOf("全天", "上午", "下午")

/**
 * The day track screen (route "diary/mark/details"): the day's track of [time] on the map, drawn and
 * played back by the footprint renderer (MapFootMarkEffect), and over the map the period filter with
 * the play action (ClickAction on the title's play icon: the play icon starts the playback, the stop
 * icon restores the track).
 */
@Composable
fun FootMarkRoute(
    time: Long,
    viewModel: FootMarkViewModel = viewModel(factory = FootMarkViewModel.factory(time)),
) {
    val mapView = MapViewComposables.rememberMapView()
    val renderer = remember { TrackRenderer() }
    val title by viewModel.titleStateFlow.collectAsStateWithLifecycle()
    val event = viewModel.playStateFlow.collectAsStateWithLifecycle()
    // Once the map is ready, MapCallback kind 0 loads the day's track (as FootMarkScreens.MapSection).
    val onMapReady = remember(viewModel) { MapCallback(0, viewModel) }
    Box(Modifier.fillMaxSize()) {
        MapViewComposables.MapView(mapView, Modifier.fillMaxSize(), onMapReady)
        val index = periods.indexOf(title.selectedText).coerceAtLeast(0)
        SelectableTextLambda(
            title.selectedText, true, index, periods.size,
            MapCallback(1, viewModel),
            { viewModel.selectTitle(periods[(it + 1) % periods.size]) },
            ClickAction(title.playIcon, viewModel),
            Modifier.align(Alignment.TopCenter).padding(top = 16.dp)
                .background(AppColors.brandWhite, AppShapes.defaultShapes.medium),
            0,
        )()
    }
    LaunchedEffect(event.value) { MapFootMarkEffect(renderer, mapView, event, viewModel) }
}
