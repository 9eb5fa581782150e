/*
 * Keeps the arguments of one `painterEditRow` call and draws that row again whenever the object is
 * invoked.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/** Restart lambda that calls [painterEditRow] again with its captured arguments. */
internal class PainterIconContent(
    private val state: Modifier,
    private val painter: Painter,
    private val iconTint: Color,
    private val modifier: Dp,
    private val labelColor: Color,
    private val iconTint2: androidx.compose.ui.unit.TextUnit,
    private val changed: Int,
) {
    /**
     * Fields are passed by position, so `state` holds the modifier and `modifier` holds the size.
     */
    @Composable
    operator fun invoke() = painterEditRow(state, painter, iconTint, modifier, labelColor, iconTint2)
}
