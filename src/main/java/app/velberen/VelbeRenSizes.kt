package app.velberen

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.roundToInt

// The size types of the grid copy (cells, tracks, placement), written from VelbeRenCells,
// VelbeRenMeasurePolicy, VelbeRenPlaceLambda and VelbeRenPlacer.

/** The size of one row or column: a share of the free space ([Weight]) or a fixed size ([Fixed]). */
sealed class Size {
    data class Weight(val size: Float = 1f) : Size()
    data class Fixed(val size: Dp) : Size()
}

/** The sum of a track list: its total [weight] and its total fixed [size]. */
data class TotalSize(val weight: Float, val size: Dp)

/** Sums the weights and the fixed sizes of the tracks. */
fun ImmutableList<Size>.totalSize(): TotalSize {
    var weight = 0f
    var size = 0.dp
    for (track in this) {
        when (track) {
            is Size.Weight -> weight += track.size
            is Size.Fixed -> size += track.size
        }
    }
    return TotalSize(weight, size)
}

/** [count] tracks of equal weight. */
fun defaultSizes(count: Int): List<Size> = List(count) { Size.Weight(1f) }

/** One placed cell of the grid: its offset [x], [y] and its [width], [height] in px. */
class VelbeRenCell(val x: Int, val y: Int, val width: Int, val height: Int)

/**
 * The px size of each track along an axis of [available] px: fixed tracks take their size, weighted
 * tracks share what is left in proportion to their weight.
 */
fun measureTracks(density: Density, available: Int, sizes: ImmutableList<Size>, total: TotalSize): List<Int> {
    val fixedPx = with(density) { total.size.toPx() }
    val free = (available - fixedPx).coerceAtLeast(0f)
    return sizes.map { track ->
        when (track) {
            is Size.Fixed -> with(density) { track.size.roundToPx() }
            is Size.Weight -> if (total.weight == 0f) 0 else (free * track.size / total.weight).roundToInt()
        }
    }
}

/** Where placing starts on an axis: at the first track ([START]) or at the last ([END]). */
enum class VelbeRenAlignment { START, END }

/** Where items without an explicit position go: the column and row direction of the placement. */
data class VelbeRenPlacementPolicy(
    val columnAlignment: VelbeRenAlignment = VelbeRenAlignment.START,
    val rowAlignment: VelbeRenAlignment = VelbeRenAlignment.START,
)
