package app.ui.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * The card pieces of CardComponents.kt under the names and parameters the footprint card body
 * (FootprintCardContent) calls them by.
 */
object CardComponents {
    /**
     * The card's picture at [label] (a camera button while it is empty). The picture reports no
     * colour here, so [onColorExtracted] is not called and the text keeps its colour.
     */
    @Composable
    fun PlaceholderBox(modifier: Modifier, label: String, onColorExtracted: (Color) -> Unit, onClick: () -> Unit) =
        app.ui.calendar.PlaceholderBox(modifier, label, {}, onClick)

    /** A [label] over its [value], with a divider. */
    @Composable
    fun TitleWithDivider(modifier: Modifier, label: String, value: AnnotatedString) =
        app.ui.calendar.TitleWithDivider(modifier, label, value)
}
