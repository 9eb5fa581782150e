/*
 * Combines several substitution rules into one, trying them in constructor order at each position.
 * An earlier rule therefore wins when two could match, and a result of 0 tells the caller that no
 * rule applied.
 */
package sanitize

class AlternativeParser(vararg rules: SubstitutionRule) : SubstitutionRule() {

    val parsers = ArrayList<SubstitutionRule>()

    init {
        parsers.addAll(rules)
    }

    // The first rule that consumes anything wins.
    override fun parse(stringBuilder: StringBuilder, i: Int, input: String): Int {
        for (rule in parsers) {
            val count = rule.parse(stringBuilder, i, input)
            if (count != 0) return count
        }
        return 0
    }
}
