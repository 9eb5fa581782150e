package app.text.entity

import app.text.entity.CharPredicates.CharPredicate

class NumericEntityEscaper(val canEncode: CharPredicate) : CharMatchTranslator() {
    /**
     * For example, 'é' (233) becomes "&#233;". sb must be non-null whenever canEncode matches.
     */
    override fun isEscapable(codePoint: Int, sb: StringBuilder?): Boolean {
        if (!canEncode.test(codePoint)) {
            return false
        } else {
            sb!!.append("&#")
            sb.append(codePoint.toString(10))
            sb.append(';')
            return true
        }
    }
}
