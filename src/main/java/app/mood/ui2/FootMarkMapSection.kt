package app.mood.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.MapViewComposables
import com.seldevex.app.mood.vm.FootMarkViewModel

/**
 * The footprint map in [modifier]; once the map view is laid out, MapCallback kind 0 reloads the
 * track and installs the marker click listener.
 */
@Composable
fun FootMarkScreens.MapSection(viewModel: FootMarkViewModel, modifier: Modifier) {
    val mapView = MapViewComposables.rememberMapView()
    MapViewComposables.MapView(mapView, modifier, MapCallback(0, viewModel))
}
