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
}
