/*
 * Holds a text and a color and, when invoked in a `RowScope`, draws them as a single `Text`, so a
 * button can take it as its content.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** `Button` content that shows [text] in [color]. */
internal class ButtonTextContent2(
    private val text: String,
    private val color: Color,
) {
    @Composable
    operator fun RowScope.invoke() = Text(text, color = color)
}
