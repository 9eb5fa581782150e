package app.richtext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration

/**
 * Settings of the rich text editor handed to the span styles when they draw (compose-rich-editor's
 * RichTextConfig; the library is not served). The app sets none of them: the span styles read the
 * defaults (app/lambdas/MappingLambda kinds 18 to 21).
 */
class RichTextConfig {
    var linkColor: Color = Color.Blue
    var linkDecoration: TextDecoration = TextDecoration.Underline
    var highlightColor: Color = Color.Yellow
}
