package app.richtext2

import app.richtext.AnnotatedSpan

object RichSpanDumper {
    /** Appends one line per span and its descendants; each nesting level adds a "-" to the prefix. */
    @JvmStatic
    fun appendSpanTree(
        builder: StringBuilder,
        index: Int,
        richSpan: AnnotatedSpan,
        startText: String,
    ) {
        val text = richSpan.toString()
        val children = richSpan.children
        builder.append(
            "${startText}Text $index `$text`: ${children.size} children")
        builder.append('\n')
        // Children are indexed from 0 among their siblings, and each nesting level adds one "-". A
        // root with two children prints "Text 0 …: 2 children", then "-Text 0 …" and "-Text 1 …".
        children.forEachIndexed { childIndex, childSpan ->
            appendSpanTree(
                builder = builder,
                index = childIndex,
                richSpan = childSpan,
                startText = "$startText-",
            )
        }
    }
}
