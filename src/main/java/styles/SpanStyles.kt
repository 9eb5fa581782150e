package styles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em

/**
 * The text styles of the HTML inline tags (app.html.HtmlSpanTags maps tags to them and back): bold,
 * italic, underline, strike-through, sub- and superscript, highlight (mark), small, and the six
 * heading sizes, as browsers show them by default.
 */
object SpanStyles {
    @JvmField val bold = SpanStyle(fontWeight = FontWeight.Bold)
    @JvmField val italic = SpanStyle(fontStyle = FontStyle.Italic)
    @JvmField val underline = SpanStyle(textDecoration = TextDecoration.Underline)
    @JvmField val strikethrough = SpanStyle(textDecoration = TextDecoration.LineThrough)
    @JvmField val subscript = SpanStyle(baselineShift = BaselineShift.Subscript)
    @JvmField val superscript = SpanStyle(baselineShift = BaselineShift.Superscript)
    @JvmField val highlight = SpanStyle(background = Color.Yellow)
    @JvmField val small = SpanStyle(fontSize = 0.8f.em)
    @JvmField val h1 = SpanStyle(fontSize = 2.em, fontWeight = FontWeight.Bold)
    @JvmField val h2 = SpanStyle(fontSize = 1.5.em, fontWeight = FontWeight.Bold)
    @JvmField val h3 = SpanStyle(fontSize = 1.17.em, fontWeight = FontWeight.Bold)
    @JvmField val h4 = SpanStyle(fontSize = 1.12.em, fontWeight = FontWeight.Bold)
    @JvmField val h5 = SpanStyle(fontSize = 0.83.em, fontWeight = FontWeight.Bold)
    @JvmField val h6 = SpanStyle(fontSize = 0.75.em, fontWeight = FontWeight.Bold)
}
