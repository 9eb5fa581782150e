package app.html;

import E6.l;

import F6.L_2;

import styles.SpanStyles;

public abstract class HtmlSpanTags {
    /**
     * Several tags map to one style, e.g. "b" and "strong" both give bold.
     */
    public static final Object tagToStyle = L_2.f0(
            new l("b", SpanStyles.bold),
            new l("strong", SpanStyles.bold),
            new l("i", SpanStyles.italic),
            new l("em", SpanStyles.italic),
            new l("u", SpanStyles.underline),
            new l("ins", SpanStyles.underline),
            new l("s", SpanStyles.strikethrough),
            new l("strike", SpanStyles.strikethrough),
            new l("del", SpanStyles.strikethrough),
            new l("sub", SpanStyles.subscript),
            new l("sup", SpanStyles.superscript),
            new l("mark", SpanStyles.highlight),
            new l("small", SpanStyles.small),
            new l("h1", SpanStyles.h1),
            new l("h2", SpanStyles.h2),
            new l("h3", SpanStyles.h3),
            new l("h4", SpanStyles.h4),
            new l("h5", SpanStyles.h5),
            new l("h6", SpanStyles.h6)
    );

    /**
     * Each style has exactly one tag here, so a round trip normalises aliases: "strong" comes back
     * as "b", "em" as "i", "ins" as "u", and "strike" or "del" as "s".
     */
    public static final Object styleToTag = L_2.f0(
            new l(SpanStyles.bold, "b"),
            new l(SpanStyles.italic, "i"),
            new l(SpanStyles.underline, "u"),
            new l(SpanStyles.strikethrough, "s"),
            new l(SpanStyles.subscript, "sub"),
            new l(SpanStyles.superscript, "sup"),
            new l(SpanStyles.highlight, "mark"),
            new l(SpanStyles.small, "small"),
            new l(SpanStyles.h1, "h1"),
            new l(SpanStyles.h2, "h2"),
            new l(SpanStyles.h3, "h3"),
            new l(SpanStyles.h4, "h4"),
            new l(SpanStyles.h5, "h5"),
            new l(SpanStyles.h6, "h6")
    );
}
