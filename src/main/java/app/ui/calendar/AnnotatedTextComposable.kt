/*
 * Composes a label with annotated text: kind 0 draws it through TitleWithDivider, and any other
 * kind through labelAndValue, with both getting the same modifier, label and text.
 */
package app.ui.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * 业务逻辑：标题与注释文本组合
 */
class AnnotatedTextComposable(
    val kind: Int,
    val modifier: Modifier,
    val label: String,
    val annotatedText: androidx.compose.ui.text.AnnotatedString,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> TitleWithDivider(modifier, label, annotatedText)
            else -> labelAndValue(modifier, label, annotatedText)
        }
    }
}
