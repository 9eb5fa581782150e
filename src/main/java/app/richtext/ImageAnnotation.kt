package app.richtext

import androidx.compose.ui.unit.TextUnit

/**
 * Image span of the rich text editor (compose-rich-editor's RichSpanStyle.Image): an image at [url]
 * shown [width] x [height] in the text, with [text] as its description. Written from HtmlSerializer
 * (which writes it as <img>) and TextSlotContent (its in-text content).
 */
class ImageAnnotation(
    val url: String,
    val width: TextUnit,
    val height: TextUnit,
    val text: String? = null,
) : RichSpanStyle
