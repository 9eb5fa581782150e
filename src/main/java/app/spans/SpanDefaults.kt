package app.spans

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import styles.SpanStyles

/**
 * The sizes and colours of the HTML inline tags that app.html.HtmlSerializer writes as tags rather
 * than as CSS: the font size of <small> and the background of <mark> (styles.SpanStyles holds them).
 */
object SpanDefaults {
    val SMALL_FONT_SIZE: TextUnit = SpanStyles.small.fontSize
    val MARK_COLOR: Color = SpanStyles.highlight.background
}
