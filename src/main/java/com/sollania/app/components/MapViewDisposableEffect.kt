/*
 * Cleans up a map view when a Compose DisposableEffect leaves composition. dispose removes the
 * lifecycle observer before destroying the map, so the observer gets no events once the map is
 * gone.
 */
package com.sollania.app.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.sylavia.map.sdk.AppMapView

class MapViewDisposableEffect(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
    private val mapView: AppMapView,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
        mapView.destroyMap()
    }
}
