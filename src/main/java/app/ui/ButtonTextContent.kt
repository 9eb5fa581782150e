/*
 * Produces a button row-content lambda that shows a label in black, start-aligned text filling the
 * row's width.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * The label is captured when the lambda is built, so a changed label needs a new call.
 */
internal fun ButtonTextContent(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = Color.Black,
        textAlign = TextAlign.Start,
    )
}
