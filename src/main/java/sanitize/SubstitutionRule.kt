package sanitize

abstract class SubstitutionRule() {
    // Appends a replacement for the text at index i and returns how many chars it consumed, or 0.
    abstract fun parse(stringBuilder: StringBuilder, i: Int, input: String): Int

    fun transform(input: String): String {
        // Double the input length is only a starting capacity; the builder still grows if
        // replacements are longer.
        val stringBuilder = StringBuilder(input.length * 2)
        var i = 0
        val length = input.length

        while (i < length) {
            val j = this.parse(stringBuilder, i, input)
            // Zero means no rule matched, so one char, or a whole surrogate pair, is copied
            // unchanged, which keeps the loop moving.
            if (j == 0) {
                val ch = input[i]
                stringBuilder.append(ch)
                i++
                // Keep surrogate pairs together.
                if (Character.isHighSurrogate(ch) && i < length) {
                    val next = input[i]
                    if (Character.isLowSurrogate(next)) {
                        stringBuilder.append(next)
                        i++
                    }
                }
            } else {
                // Skip exactly the j chars the rule reported consuming.
                for (x in 0 until j) {
                    i++
                }
            }
        }

        return stringBuilder.toString()
    }
}
