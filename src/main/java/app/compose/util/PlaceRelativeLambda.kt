/*
 * Placement block that puts one measured child at the layout's origin, mirrored in right-to-left
 * layouts.
 */
package app.compose.util

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PlaceRelativeLambda(private val placeable: Placeable) : Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        with(scope) { placeable.placeRelative(0, 0) }
    }
}
