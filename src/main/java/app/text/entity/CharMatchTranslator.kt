package app.text.entity

import sanitize.SubstitutionRule

abstract class CharMatchTranslator : SubstitutionRule() {
    override fun parse(sb: StringBuilder, pos: Int, input: String): Int {
        // Consumes one char or nothing. Only one UTF-16 unit is tested, so each surrogate half is
        // checked on its own.
        return if (this.isEscapable(input[pos].toInt(), sb)) 1 else 0
    }

    abstract fun isEscapable(codePoint: Int, sb: StringBuilder?): Boolean
}
