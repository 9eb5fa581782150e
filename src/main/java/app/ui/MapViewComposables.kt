/*
 * Creates a map view that lives as long as the composition, drives it from the host lifecycle and
 * embeds it in Compose. rememberMapView keeps one AppMapView and one observer that turns lifecycle
 * events into map calls. The observer stays registered for as long as the same lifecycle is
 * current. MapView hosts that instance through AndroidView.
 */
package app.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.sylavia.map.sdk.AppMapView

@Composable
fun rememberMapView(): AppMapView {
    val context = LocalContext.current
    // The view is created once with the first composition's context and reused across
    // recompositions.
    val mapView = remember { AppMapView(context) }
    val lifecycleObserver =
        remember(mapView) {
            LifecycleEventObserver { _, event ->
                when (event) {
                    // A new empty Bundle is passed, so no saved map state is handed to the view.
                    ON_CREATE -> mapView.onCreateMap(Bundle())
                    ON_RESUME -> mapView.resumeMap()
                    ON_PAUSE -> mapView.pauseMap()
                    ON_DESTROY -> mapView.destroyMap()
                    // Start and stop are deliberately ignored. Any other event value throws.
                    ON_STOP, ON_START -> {}
                    else -> throw IllegalStateException()
                }
            }
        }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so a new owner moves the observer from the old lifecycle to the new
    // one. Adding the observer to a lifecycle that has already started replays the missed events
    // up to the current state.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
        onDispose { lifecycle.removeObserver(lifecycleObserver) }
    }
    return mapView
}

@Composable
fun MapView(
    mapView: AppMapView,
    modifier: Modifier,
    onDestroy: (AppMapView) -> Unit
) {
    AndroidView(
        modifier = modifier,
        factory = { mapView },
        onRelease = { group -> group.removeView(mapView) },
        update = remember(onDestroy) { { view: AppMapView -> onDestroy(view) } }
    )
}
