/*
 * Holds the cells, a placement policy and a growing list of placed items, plus helpers that
 * compute the next column or row index after an item. Alignment ordinal 0 moves forward from the
 * item's start, ordinal 1 moves backward from its end, and any other ordinal throws.
 */
package app.velberen

class VelbeRenPlacer(
    val cells: VelbeRenCells, val placementPolicy: VelbeRenPlacementPolicy
) {

    /*
    * List of items
    * */
    val placements = ArrayList<VelbeRenItem>()

    companion object {
        /** Calculates the column offset. */
        fun computeColumnOffset(
            cells: VelbeRenCells, placementPolicy: VelbeRenPlacementPolicy, item: VelbeRenItem?
        ): Int {
            // With no item, the start is the first track for ordinal 0 or the last track for
            // ordinal 1, and the span adds nothing.
            val first = item?.run {
                when (placementPolicy.columnAlignment.ordinal) {
                    0 -> columnStart
                    1 -> columnEnd
                    else -> throw NoWhenBranchMatchedException()
                }
            } ?: when (placementPolicy.columnAlignment.ordinal) {
                0 -> 0
                1 -> cells.columnCount - 1
                else -> throw NoWhenBranchMatchedException()
            }
            val second = item?.columnSpan ?: 0
            // For ordinal 0, columnStart 2 with span 3 gives 5; for ordinal 1, columnEnd 4 with
            // span 3 gives 1. The result is not clamped to the grid.
            return when (placementPolicy.columnAlignment.ordinal) {
                0 -> first + second
                1 -> first - second
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /** Calculates the row offset. */
        fun computeRowOffset(
            cells: VelbeRenCells, placementPolicy: VelbeRenPlacementPolicy, item: VelbeRenItem?
        ): Int {
            val first = item?.run {
                when (placementPolicy.rowAlignment.ordinal) {
                    0 -> rowStart
                    1 -> rowEnd
                    else -> throw NoWhenBranchMatchedException()
                }
            } ?: when (placementPolicy.rowAlignment.ordinal) {
                0 -> 0
                1 -> cells.rowCount - 1
                else -> throw NoWhenBranchMatchedException()
            }
            val second = item?.rowSpan ?: 0
            // Rows follow the same rule, using rowStart, rowEnd, rowSpan and rowCount.
            return when (placementPolicy.rowAlignment.ordinal) {
                0 -> first + second
                1 -> first - second
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
