package app.html

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

// The CSS writers of CssUtils as Kotlin extensions, the form in which HtmlSerializer calls them.

/** This colour as CSS rgba(...), or "" when it is unspecified. */
fun Color.toCssColor(): String = CssUtils.toCssColor(value.toLong())

/** This size as a CSS length (sp and em as px and em), or null when it is unspecified. */
fun TextUnit.toCssLength(): String? = CssUtils.toCssLength(this)

/** This length in pixels as CSS ("12.0px"). */
fun Float.toPx(): String = CssUtils.toPx(this)

/** These properties as an inline CSS style, "key: value;" each, in map order. */
fun Map<String, String>.toInlineStyle(): String = CssUtils.toInlineStyle(LinkedHashMap(this))
