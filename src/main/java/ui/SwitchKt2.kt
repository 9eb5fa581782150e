package ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/** A drop-down menu of a given width, shown at [offset] from its anchor while [expanded]. */
object SwitchKt2 {
    @Composable
    fun DropdownMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        offset: DpOffset = DpOffset(0.dp, 0.dp),
        width: Dp = Dp.Unspecified,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        val sized = if (width == Dp.Unspecified) modifier else modifier.width(width)
        androidx.compose.material3.DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, modifier = sized, offset = offset, content = content)
    }

    @Composable
    operator fun invoke(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier,
        offset: DpOffset,
        width: Dp,
        content: @Composable ColumnScope.() -> Unit,
    ) = DropdownMenu(expanded, onDismissRequest, modifier, offset, width, content)

    /**
     * The calling form that Java code uses: the offset as DpOffset's packed value (x in the high 32 bits), the
     * width in dp; elevation, scroll state, properties and shape stay the menu's own.
     */
    @JvmStatic
    @Composable
    fun dropdownMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier?,
        offset: Long,
        width: Float,
        elevation: Float,
        scrollState: Any?,
        properties: Any?,
        shape: Any?,
        content: Function3<*, *, *, *>,
    ) = DropdownMenu(
        expanded, onDismissRequest, modifier ?: Modifier,
        DpOffset(Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp), width.dp,
        @Suppress("UNCHECKED_CAST") (content as @Composable ColumnScope.() -> Unit),
    )
}
