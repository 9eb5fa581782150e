/*
 * Replaces fixed strings from a lookup list with their paired text, matching the longest key at
 * each position. The constructor records each key's first character and the shortest and longest
 * key lengths. Parse uses these to reject positions quickly and to bound the lengths it tries. A
 * duplicate key keeps its last replacement, and an empty list makes parse always return 0.
 */
package sanitize

import app.util.FootMarkTrackFetchBlock
import kotlin.Pair

class LookupParser(lookupMap: List<Pair<String, String>>) : SubstitutionRule() {

    val replacements = LinkedHashMap<String, String>()
    val firstChars = LinkedHashSet<FootMarkTrackFetchBlock>()
    val minLength: Int
    val maxLength: Int

    init {
        var min = Int.MAX_VALUE
        var max = 0
        for (pair in lookupMap) {
            val str = pair.first
            replacements[str] = pair.second
            // Keys must be non-empty, because str[0] is read here.
            firstChars += FootMarkTrackFetchBlock(str[0].code.toShort())
            val len = str.length
            if (len < min) min = len
            if (len > max) max = len
        }
        minLength =  min
        maxLength = max
    }

    // Tries the longest possible key first, down to the shortest one.
    override fun parse(stringBuilder: StringBuilder, i: Int, input: String): Int {
        if (firstChars.contains(FootMarkTrackFetchBlock(input[i].code.toShort()))) {
            var j = maxLength
            // The length is clamped so the substring stays inside input: with maxLength 5, i = 8
            // and length 10, j starts at 2. If that is below minLength, the loop doesn't run and 0
            // is returned.
            if (i + j > input.length) {
                j = input.length - i
            }
            while (j >= minLength) {
                val substr = input.subSequence(i, i + j)
                val result = replacements[substr.toString()]
                if (result != null) {
                    stringBuilder.append(result)
                    return substr.length
                }
                j--
            }
        }
        return 0
    }
}
