/*
 * Turns an AnnotatedSpan tree into an HTML string by recursion. Each node's annotation picks the
 * tag and its attributes. Each set field of its textStyle becomes either a short wrapper element
 * such as b, i, u, s, sub, sup, small or mark, or an entry in an inline style attribute. Wrapper
 * names an ancestor already opened arrive in parentUsedClasses and are not opened again. A plain
 * span with no attributes and no style is left out, so only its content is written. listTypeFor
 * separately maps a list tag name to a ListType.
 */
package app.html

import app.entities.HtmlEntities
import app.richtext.AnnotatedSpan
import app.richtext.CodeAnnotation
import app.richtext.DefaultListType
import app.richtext.ImageAnnotation
import app.richtext.ListType
import app.richtext.OrderedListType
import app.richtext.TagCustomStyle
import app.richtext.UnorderedListType
import app.spans.SpanDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.isUnspecified
import kotlin.math.roundToInt

/**
 * AnnotatedSpan -> HTML 序列化。
 */
object HtmlSerializer {

    /** 把富文本节点序列化为 HTML 字符串 */
    fun toHtml(span: AnnotatedSpan, parentUsedClasses: List<String>): String {
        val stringBuilder = StringBuilder()
        // An empty node returns "" before any tag is chosen, so none of its children are written
        // either.
        if (span.isEmpty()) return ""
        
        // Only the annotation type decides the tag. An ImageAnnotation writes width.value and
        // height.value through toString with no unit added, and any other annotation falls back to
        // span.
        val (tagName, tagAttrs) = when (val ann = span.spanStyle) {
            is TagCustomStyle -> "a" to mapOf("href" to ann.tag, "target" to "_blank")
            is CodeAnnotation -> "code" to emptyMap<String, String>()
            is ImageAnnotation -> {
                "img" to mapOf(
                    "src" to ann.url,
                    "width" to ann.width.value.toString(),
                    "height" to ann.height.value.toString(),
                )
            }

            else -> "span" to emptyMap<String, String>()
        }
        val tagAttrStr = StringBuilder()
        // Attributes are written in map order. For example, the value a"b becomes a&quot;b.
        tagAttrs.forEach { (k, v) ->
            // 属性值中的双引号需转义，避免截断属性
            val escaped = v.replace("\"", "&quot;")
            tagAttrStr.append(" $k=\"$escaped\"")
        }

        val spanStyle = span.textStyle
        // cssProps gathers inline CSS. usedClasses gathers wrapper element names in the order the
        // checks below add them, and that order fixes how they nest.
        val cssProps = mutableMapOf<String, String>()
        val usedClasses = mutableListOf<String>()

        spanStyle.color.let { if (it != Color.Unspecified) cssProps["color"] = it.toCssColor() }

        spanStyle.fontSize.let {
            if (!it.isUnspecified) {
                // The default small size becomes a small wrapper instead of a font-size value. Any
                // other size is written only when toCssLength returns a non-null value.
                if (it == SpanDefaults.SMALL_FONT_SIZE) {
                    usedClasses += "small"
                } else {
                    it.toCssLength()?.let { v -> cssProps["font-size"] = v }
                }
            }
        }

        spanStyle.fontWeight?.let {
            // Bold becomes a b wrapper. Every other weight becomes a numeric font-weight: the
            // named weights use their CSS number, and any other weight uses its raw value, so
            // FontWeight(350) gives "350".
            if (it == FontWeight.Bold) {
                usedClasses += "b"
            } else {
                cssProps["font-weight"] = when (it) {
                    FontWeight.Thin -> "100"
                    FontWeight.ExtraLight -> "200"
                    FontWeight.Light -> "300"
                    FontWeight.Normal -> "400"
                    FontWeight.Medium -> "500"
                    FontWeight.SemiBold -> "600"
                    FontWeight.Bold -> "700"
                    FontWeight.ExtraBold -> "800"
                    FontWeight.Black -> "900"
                    else -> it.weight.toString()
                }
            }
        }
        spanStyle.fontStyle?.let {
            if (it == FontStyle.Italic) {
                usedClasses += "i"
            } else {
                cssProps["font-style"] = when (it) {
                    FontStyle.Normal -> "normal"
                    FontStyle.Italic -> "italic"
                    else -> "normal"
                }
            }
        }
        spanStyle.letterSpacing.let {
            if (!it.isUnspecified) {
                it.toCssLength()?.let { v -> cssProps["letter-spacing"] = v }
            }
        }


        // Subscript and Superscript become sub and sup wrappers, and None becomes "baseline". Any
        // other shift is written as its multiplier in percent, rounded, so a multiplier of 0.33
        // gives "33%".
        spanStyle.baselineShift?.let {
            if (it == BaselineShift.Subscript) {
                usedClasses += "sub"
            } else if (it == BaselineShift.Superscript) {
                usedClasses += "sup"
            } else {
                cssProps["baseline-shift"] = when (it) {
                    BaselineShift.Subscript -> "sub"
                    BaselineShift.Superscript -> "super"
                    BaselineShift.None -> "baseline"
                    else -> "${(it.multiplier * 100).roundToInt()}%"
                }
            }
        }

        spanStyle.background.let {
            if (it != Color.Unspecified) {
                if (it == SpanDefaults.MARK_COLOR) {
                    usedClasses += "mark"
                } else {
                    cssProps["background"] = it.toCssColor()
                }
            }
        }

        spanStyle.textDecoration?.let {
            if (it == TextDecoration.Underline) {
                usedClasses += "u"
            } else if (it == TextDecoration.LineThrough) {
                usedClasses += "s"
            } else if (it == TextDecoration.Underline + TextDecoration.LineThrough) {
                usedClasses += "u"
                usedClasses += "s"
            } else {
                cssProps["text-decoration"] = when (it) {
                    TextDecoration.None -> "none"
                    TextDecoration.Underline -> "underline"
                    TextDecoration.LineThrough -> "line-through"
                    TextDecoration.Underline + TextDecoration.LineThrough -> "underline line-through"
                    else -> "none"
                }
            }
        }

        spanStyle.shadow?.let {
            val color = it.color.toCssColor()
            cssProps["text-shadow"] =
                "${it.offset.x.toPx()} ${it.offset.y.toPx()} ${it.blurRadius.toPx()} $color"
        }

        val styleValue = cssProps.toInlineStyle()
        // Wrappers an ancestor already opened are dropped, so bold inside bold does not nest a
        // second b. This must run before the children are visited, because they receive this list.
        // Example: a parent with Bold and Italic opens b and i. A Bold child then has nothing left
        // in usedClasses and, with no other style, writes only its text.
        usedClasses.removeIf(parentUsedClasses::contains)
        // A span with no attributes and no style adds nothing but nesting, so its start and end
        // tags are skipped. Its wrappers, text and children are still written.
        val virtual = tagName == "span" && tagAttrs.isEmpty() && styleValue.isNotEmpty().not()
        val realDraw = virtual.not()
        if (realDraw) {
            stringBuilder.append("<$tagName${tagAttrStr}")
            if (styleValue.isNotEmpty()) {
                stringBuilder.append(" style=\"$styleValue\"")
            }
            stringBuilder.append(">")
        }

        usedClasses.forEach {
            stringBuilder.append("<$it>")
        }
        stringBuilder.append(HtmlEntities.encode(span.text))
        span.children.forEach {
            val html = toHtml(it, usedClasses + parentUsedClasses)
            stringBuilder.append(html)
        }

        // Wrappers close in reverse order so that they nest properly: small then b opens as
        // <small><b> and closes as </b></small>.
        usedClasses.asReversed().forEach {
            stringBuilder.append("</$it>")
        }

        if (realDraw) {
            stringBuilder.append("</$tagName>")
        }
        return stringBuilder.toString()
    }


    /**
     * Matching is exact and case-sensitive. Only "ul" and "ol" map to specific list types, and any
     * other string, such as "UL", gets DefaultListType.
     */
    fun listTypeFor(listStyle: String): ListType = when (listStyle) {
        "ul" -> UnorderedListType()
        "ol" -> OrderedListType(1)
        else -> DefaultListType()
    }
}
