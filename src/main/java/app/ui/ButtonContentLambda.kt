/*
 * Turns stored button arguments into a no-argument composable lambda that renders shapedTextButton
 * with them when invoked.
 */
package app.ui

import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class ButtonContentLambda(
    private val modifier: Modifier,
    private val content: String,
    private val backColor: Long,
    private val textColor: Long,
    private val shape: Shape,
    private val elevation: ButtonElevation,
    private val onClick: () -> Unit,
    private val `$changed`: Int,
    private val `$default`: Int,
) : @Composable () -> Unit {
    /**
     * Compose supplies the flags; $changed is not passed on, so nothing forces the call instead
     * of skipping it.
     */
    @Composable override fun invoke() {
        // Colors are stored as Long. Each is turned back into a Color by reinterpreting its bits
        // as the ULong that Color wraps, so no bits are lost or rescaled.
        shapedTextButton(
            modifier,
            content,
            androidx.compose.ui.graphics.Color(backColor.toULong()),
            androidx.compose.ui.graphics.Color(textColor.toULong()),
            shape,
            elevation,
            onClick,
        )
    }
}
