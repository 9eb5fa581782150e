package app.text.entity

import sanitize.SubstitutionRule

abstract class CharMatchTranslator : SubstitutionRule() {
    override fun parse(sb: StringBuilder, pos: Int, input: String): Int {
        // Consumes one code point or nothing. A surrogate pair is tested as one code point.
        val codePoint = Character.codePointAt(input, pos)
        return if (this.isEscapable(codePoint, sb)) Character.charCount(codePoint) else 0
    }

    abstract fun isEscapable(codePoint: Int, sb: StringBuilder?): Boolean
}
