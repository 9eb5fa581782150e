/*
 * Stores the arguments of one `iconLabelRow` call so that invoking the object draws that row again
 * with the same modifier, vector, colors, size, text and weight.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/** Restart lambda that calls [iconLabelRow] again with its captured arguments. */
internal class ImageVectorIconContent(
    private val modifier: Modifier,
    private val imageVector: ImageVector,
    private val iconTint: Color,
    private val size: Dp,
    private val text: String,
    private val labelColor: Color,
    private val iconTint2: androidx.compose.ui.unit.TextUnit,
    private val fontWeight: FontWeight?,
    private val changed: Int,
) {
    /**
     * `fontWeight` is forced non-null here, so an object built with a null weight throws a
     * `NullPointerException` when invoked.
     */
    @Composable
    operator fun invoke() = iconLabelRow(modifier, imageVector, iconTint, size, text, labelColor, iconTint2, fontWeight!!)
}
