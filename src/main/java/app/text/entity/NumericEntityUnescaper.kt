/*
 * Decodes one numeric character reference such as "&#65;" or "&#x41;" at the given position. It
 * appends the char or surrogate pair to the builder and returns how many input chars it consumed,
 * or 0 to leave the input untouched. The options set decides what happens when no ';' follows the
 * digits: decline the match, throw, or decode anyway.
 */
package app.text.entity

import app.dispatch3.SetFactory
import app.util2.AppUtils
import sanitize.SubstitutionRule

class NumericEntityUnescaper(vararg options: UnescapeOption) : SubstitutionRule() {
    companion object {
        val DEFAULT_OPTIONS = AppUtils.singletonSet(UnescapeOption.SemiColonRequired)
    }

    /**
     * With no options given, a missing ';' makes parse decline the match.
     */
    private val options = if (options.isEmpty()) DEFAULT_OPTIONS else SetFactory.fromArray(*options)
    override fun parse(sb: StringBuilder, pos: Int, input: String): Int {
        val remaining = input.length - pos
        // Needs at least '&', '#' and one more char starting at pos.
        if (input[pos] == '&' && remaining > 2 && input[pos + 1] == '#') {
            var start: Int
            val isHex = input[pos + 2]=='x' || input[pos + 2] == 'X'
            start = if (isHex) {
                if (remaining > 3) 3 else return 0
            } else {
                2
            }
            var i = start + pos
            // Hex letters are scanned in decimal mode too, so "&#1a;" fails to parse and returns
            // 0, as does "&#;" with no digits at all.
            while (i < input.length && (input[i] in '0'..'9' || input[i] in 'a'..'f' || input[i] in 'A'..'F')) {
                ++i
            }
            val semiNext = i != input.length && input[i] == ';'
            if (!semiNext) {
                if (this.options.contains(UnescapeOption.SemiColonRequired)) {
                    return 0
                }

                // Reached only when SemiColonRequired is absent; with neither option the entity is
                // decoded without a ';'.
                if (this.options.contains(UnescapeOption.ErrorIfNoSemiColon)) {
                    throw IllegalArgumentException("Semi-colon required at end of numeric entity")
                }
            }

            var entityValue: Int
            try {
                entityValue = if (isHex) {
                    input.substring(pos + 3, i).toInt(16)
                } else {
                    (input.substring(pos + 2, i)).toInt(10)
                }
            } catch (e: NumberFormatException) {
                return 0
            }
            if (entityValue > 65535) {
                // split a supplementary code point into a surrogate pair
                val plane = entityValue ushr 16
                // For 0x1F600 the high unit is 125 + 55232 = 0xD83D and the low unit is 0x200 +
                // 56320 = 0xDE00; planes past 16 are beyond Unicode and throw.
                val chars = if (plane == 0) {
                    charArrayOf(entityValue.toChar())
                } else {
                    if (plane >= 17) throw IllegalArgumentException()
                    charArrayOf(
                        ((entityValue ushr 10) + 55232).toChar(),
                        ((entityValue and 0x3ff) + 56320).toChar()
                    )
                }
                for (s in chars) {
                    sb.append(s)
                }
            } else {
                if (entityValue < 0 || entityValue > 65535) throw IllegalArgumentException(
                    "Invalid Char code: $entityValue")
                sb.append(entityValue.toChar())
            }

            // This is the count of input chars consumed. For "&#x41;": 2 + 2 digits + 1 for x + 1
            // for ';' = 6.
            return 2 + (i - (start + pos)) + (if (isHex) 1 else 0) + if (semiNext) 1 else 0
        } else {
            return 0
        }
    }
}
