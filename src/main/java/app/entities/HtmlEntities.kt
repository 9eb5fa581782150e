package app.entities

/** HTML character escaping of text written between tags (app.html.HtmlSerializer). */
object HtmlEntities {
    /** Escapes the characters that HTML text can't hold as they are: & < > " and '. */
    fun encode(text: String): String {
        val out = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '&' -> out.append("&amp;")
                '<' -> out.append("&lt;")
                '>' -> out.append("&gt;")
                '"' -> out.append("&quot;")
                '\'' -> out.append("&#39;")
                else -> out.append(c)
            }
        }
        return out.toString()
    }
}
