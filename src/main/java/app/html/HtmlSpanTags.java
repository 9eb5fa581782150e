/*
 * Two lookup tables between HTML tag names and span styles, one for reading inline formatting and
 * one for writing it. Reading maps several synonym tags to one style, while writing picks one tag
 * per style. A round trip can therefore change the tag name but keeps the style.
 */
package app.html;

import styles.SpanStyles;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class HtmlSpanTags {
    /**
     * Keys are lowercase tag names. The groups b/strong, i/em, u/ins and s/strike/del each
     * collapse onto one style, and headings h1 to h6 map one to one. The field is typed Object, so
     * readers must cast it to a Map before a lookup.
     */
    public static final Object tagToStyle = MapsKt.mapOf(
            new Pair("b", SpanStyles.bold),
            new Pair("strong", SpanStyles.bold),
            new Pair("i", SpanStyles.italic),
            new Pair("em", SpanStyles.italic),
            new Pair("u", SpanStyles.underline),
            new Pair("ins", SpanStyles.underline),
            new Pair("s", SpanStyles.strikethrough),
            new Pair("strike", SpanStyles.strikethrough),
            new Pair("del", SpanStyles.strikethrough),
            new Pair("sub", SpanStyles.subscript),
            new Pair("sup", SpanStyles.superscript),
            new Pair("mark", SpanStyles.highlight),
            new Pair("small", SpanStyles.small),
            new Pair("h1", SpanStyles.h1),
            new Pair("h2", SpanStyles.h2),
            new Pair("h3", SpanStyles.h3),
            new Pair("h4", SpanStyles.h4),
            new Pair("h5", SpanStyles.h5),
            new Pair("h6", SpanStyles.h6)
    );

    /**
     * Inverse of tagToStyle with one tag per style: "strong" is written back as "b", "em" as "i",
     * "ins" as "u", and "strike" or "del" as "s".
     */
    public static final Object styleToTag = MapsKt.mapOf(
            new Pair(SpanStyles.bold, "b"),
            new Pair(SpanStyles.italic, "i"),
            new Pair(SpanStyles.underline, "u"),
            new Pair(SpanStyles.strikethrough, "s"),
            new Pair(SpanStyles.subscript, "sub"),
            new Pair(SpanStyles.superscript, "sup"),
            new Pair(SpanStyles.highlight, "mark"),
            new Pair(SpanStyles.small, "small"),
            new Pair(SpanStyles.h1, "h1"),
            new Pair(SpanStyles.h2, "h2"),
            new Pair(SpanStyles.h3, "h3"),
            new Pair(SpanStyles.h4, "h4"),
            new Pair(SpanStyles.h5, "h5"),
            new Pair(SpanStyles.h6, "h6")
    );
}
