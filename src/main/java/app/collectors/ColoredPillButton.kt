/*
 * Wraps a Material 3 Button with colors and a click action from the caller.
 */
package app.collectors

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A fully rounded button showing [text] in [contentColor] on [backgroundColor]. */
@Composable
fun ColoredPillButton(
    text: String,
    backgroundColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // RoundedCornerShape(percent = 50) rounds each corner by half the shorter side, so the ends
    // are full semicircles at any height; a 40 dp tall button gets 20 dp corners.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(percent = 50),
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = contentColor),
    ) {
        Text(text = text)
    }
}
