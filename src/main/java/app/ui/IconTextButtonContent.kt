/*
 * Draws one row: an icon sized and tinted as given, a spacer five units wide, and a fixed label in
 * `textColor`. A `TextButton` takes this as its row content.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/** `TextButton` content: an icon, a small spacer and the "add cover image" label. */
internal class IconTextButtonContent(
    private val size: Dp,
    private val icon: Painter,
    private val tint: Color,
    private val textColor: Color,
) {
    @Composable
    operator fun RowScope.invoke() {
        // A null content description hides the icon from accessibility services, so only the label
        // names the button.
        Icon(icon, null, Modifier.size(size), tint)
        WidthSpacer(5)
        Text("添加封面图片", color = textColor)
    }
}
