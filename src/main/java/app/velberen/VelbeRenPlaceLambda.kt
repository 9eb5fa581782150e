/*
 * Placement block that puts each placeable at the top-left corner of its item's start cell,
 * pairing placeables with items by index.
 */
package app.velberen

import androidx.compose.ui.layout.Placeable
import kotlinx.collections.immutable.ImmutableList

class VelbeRenPlaceLambda(
    private val placeables: List<Placeable>,
    private val items: ImmutableList<VelbeRenItem>,
    private val cells: Array<Array<VelbeRenCell>>
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Place children in the parent layout.
     */
    override fun invoke(scope: Placeable.PlacementScope) = placeables.forEachIndexed { index, placeable ->
        with(items[index]) {
            val cell = cells[rowStart][columnStart]
            with(scope) {
                // placeRelative mirrors x in right-to-left layouts.
                placeable.placeRelative(
                    cell.x,
                    cell.y
                )
            }
        }
    }

}
