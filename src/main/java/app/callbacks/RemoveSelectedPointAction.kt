/*
 * Deletes the selected stop in the editor. It reads the point at the selection index before
 * removing that index's destination, then reloads the scene data from the remaining destinations.
 * Next it moves the selection marker to the removed point's location and launches a marker refresh
 * bound to the fragment.
 */
package app.callbacks

import app.map2.MapAssetUtils
import app.util2.AppUtils
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment

class RemoveSelectedPointAction(
    private val fragment: CreateOrEditTripTipsFragment
) {
    suspend operator fun invoke() {
        val point =
            fragment.mMapScenesData.points[fragment.selectionHand.selectPosition]
        fragment.mMapScenesData.destinations.removeAt(fragment.selectionHand.selectPosition)
        val removed = fragment.mMapScenesData.destinations.toMutableList()
        AppUtils.loadScenes(
            fragment.mMapScenesData,
            removed,
            true
        )
        fragment.binding.selectPoint.updateLocation(point)
        val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { TripTipsMarkerUpdater(fragment, fragment.mMapScenesData).update() }
        MapAssetUtils.launchWithFragment(
            fragment,
            block
        )
    }
}
