package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** Appends [text] to [builder] in [style]. */
fun appendStyledText(builder: AnnotatedString.Builder, text: String, style: SpanStyle) = builder.withStyle(text, style)

/** Appends [text] to [builder] at 16 sp. */
fun appendSizedText(builder: AnnotatedString.Builder, text: String) = builder.sp16(text)
