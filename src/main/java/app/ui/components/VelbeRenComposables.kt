package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import app.mood.ui2.ItemsBuilderLambda
import app.velberen.VelbeRenCells
import app.velberen.VelbeRenMeasurePolicy
import app.velberen.VelbeRenPlacementPolicy
import app.velberen.VelbeRenPlacer
import kotlinx.collections.immutable.toImmutableList

/** The grid (app/velberen) composables. */
object VelbeRenComposables {
    /** A grid of [cells]; [content] places its items on the placer. */
    @Composable
    fun VelbeRen(
        cells: VelbeRenCells,
        modifier: Modifier = Modifier,
        placementPolicy: VelbeRenPlacementPolicy = VelbeRenPlacementPolicy(),
        content: VelbeRenPlacer.() -> Unit,
    ) {
        val placer = VelbeRenPlacer(cells, placementPolicy).apply(content)
        val items = placer.placements.toImmutableList()
        Layout(
            content = {
                for (item in items) {
                    @Suppress("UNCHECKED_CAST")
                    (item.item as @Composable () -> Unit)()
                }
            },
            modifier = modifier,
            measurePolicy = VelbeRenMeasurePolicy(cells, items),
        )
    }

    /** One grid cell per entry of [dataList], three to a row, each drawn by [content]. */
    @Composable
    fun ItemsVelbeRen(dataList: List<*>, content: ComposableLambda) {
        val rows = (dataList.size + 2) / 3
        VelbeRen(VelbeRenCells(rows)) { ItemsBuilderLambda(dataList, content, 1)(this) }
    }
}
