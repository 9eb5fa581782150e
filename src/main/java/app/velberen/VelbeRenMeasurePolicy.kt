/*
 * Measures a fixed grid: measureTracks sizes the columns and rows, running offsets turn those
 * sizes into a table of cells, and each child is measured to the summed size of the cells it
 * spans. Measurables are paired with items by index, so they must share an order and items must be
 * at least as long. The cell table and placeables then go to VelbeRenPlaceLambda.
 */
package app.velberen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.min
import kotlin.math.roundToInt

class VelbeRenMeasurePolicy(
    private val cells: VelbeRenCells,
    private val items: ImmutableList<VelbeRenItem>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Both axes must be bounded, since maxWidth and maxHeight feed the track sizing and the
        // layout size.
        if (constraints.maxWidth == Constraints.Infinity) {
            throw IllegalStateException("Infinity width not allowed in VelbeRen")
        }
        if (constraints.maxHeight == Constraints.Infinity) {
            throw IllegalStateException("Infinity height not allowed in VelbeRen")
        }

        val columnWidths =
            measureTracks(
                this@measure,
                constraints.maxWidth,
                cells.columnSizes,
                cells.columnPadding
            )
        val rowHeights =
            measureTracks(
                this@measure,
                constraints.maxHeight,
                cells.rowSizes,
                cells.rowPadding
            )
        var offsetY = 0f
        // This local array shadows the cells property, which is why the layout size below reaches
        // it through this@VelbeRenMeasurePolicy.
        val cells = rowHeights.map { height ->
            var offsetX = 0f
            // y is captured before offsetY grows, so every cell in a row shares its top edge;
            // heights 100 and 50 give rows at y 0 and 100.
            val y = offsetY
            columnWidths.map { width ->
                VelbeRenCell(offsetX.roundToInt(), y.roundToInt(), width, height).also {
                    offsetX += width
                }
            }.toTypedArray().also {
                offsetY += height
            }
        }.toTypedArray()

        val placeables = measurables.mapIndexed { index, measurable ->
            val item = items[index]
            // Widths are summed along the start row and heights down the start column; columns
            // 0..1 with widths 100 and 80 give 180.
            val width = (item.columnStart..item.columnEnd).sumOf { cells[item.rowStart][it].width }
            val height = (item.rowStart..item.rowEnd).sumOf { cells[it][item.columnStart].height }
            // The child's max is exactly the spanned size, and its min is lowered whenever the
            // parent's min is larger.
            measurable.measure(
                constraints.copy(
                    minWidth = min(constraints.minWidth, width),
                    maxWidth = width,
                    minHeight = min(constraints.minHeight, height),
                    maxHeight = height
                )
            )
        }


        // With zero total weight the layout wraps the fixed total size, capped at the maximum; any
        // weight fills the maximum instead.
        val layoutWidth =
            if (this@VelbeRenMeasurePolicy.cells.columnPadding.weight == 0f) min(constraints.maxWidth, this@VelbeRenMeasurePolicy.cells.columnPadding.size.roundToPx()) else constraints.maxWidth
        val layoutHeight =
            if (this@VelbeRenMeasurePolicy.cells.rowPadding.weight == 0f) min(constraints.maxHeight, this@VelbeRenMeasurePolicy.cells.rowPadding.size.roundToPx()) else constraints.maxHeight

        return layout(
            layoutWidth,
            layoutHeight,
            placementBlock = VelbeRenPlaceLambda(placeables, items, cells)
        )
    }

}
