package app.grid

import androidx.compose.runtime.internal.ComposableLambda
import app.velberen.VelbeRenItem
import app.velberen.VelbeRenPlacer

/**
 * Places [item] in the next free cell after the last placed item, following the placement policy:
 * along the row, then on to the next row. An item past the last row is not placed.
 */
fun VelbeRenPlacer.placeItem(item: ComposableLambda) {
    val last = placements.lastOrNull()
    var column = VelbeRenPlacer.computeColumnOffset(cells, placementPolicy, last)
    var row = when {
        last == null -> VelbeRenPlacer.computeRowOffset(cells, placementPolicy, null)
        placementPolicy.rowAlignment.ordinal == 0 -> last.rowStart
        else -> last.rowEnd
    }
    if (column !in 0 until cells.columnCount) {
        column = VelbeRenPlacer.computeColumnOffset(cells, placementPolicy, null)
        row = VelbeRenPlacer.computeRowOffset(cells, placementPolicy, last)
    }
    if (row !in 0 until cells.rowCount) return
    placements += VelbeRenItem(column, row, column, row, item)
}
