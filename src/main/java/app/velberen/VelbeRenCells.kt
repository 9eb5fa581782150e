package app.velberen

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Convenience constructor: rows come from defaultSizes(dimension), while the column count is
 * always built from defaultSizes(3).
 */
data class VelbeRenCells(val rowSizes: ImmutableList<Size>, val columnSizes: ImmutableList<Size>) {

    /*
    * Number of rows in the grid
    * */
    val rowCount = rowSizes.size

    /*
    * Number of columns in the grid
    * */
    val columnCount = columnSizes.size

    /**
     * totalSize() results; their weight and size decide the layout's own width and height in
     * VelbeRenMeasurePolicy.
     */
    val rowPadding = rowSizes.totalSize()
    val columnPadding = columnSizes.totalSize()

    constructor(dimension: Int) : this(
        defaultSizes(dimension).toImmutableList(),
        defaultSizes(3).toImmutableList()
    )
}
