/*
 * Captures the arguments of one `borderedIconTextButton` call and replays them, including the
 * click handler, every time the object is invoked.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** Restart lambda that calls [borderedIconTextButton] again with its captured arguments. */
internal class PainterButtonContent(
    private val shape: Modifier,
    private val icon: Painter,
    private val size: Dp,
    private val containerColor: TextUnit,
    private val shape2: Color,
    private val shape3: BorderStroke,
    private val onClick: () -> Unit,
    private val changed: Int,
) {
    /**
     * Arguments are passed by position in constructor order, so the field types, not their names,
     * must line up with the callee's parameters.
     */
    @Composable
    operator fun invoke() = borderedIconTextButton(shape, icon, size, containerColor, shape2, shape3, onClick)
}
