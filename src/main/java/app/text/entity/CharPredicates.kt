package app.text.entity

/** Tests on code points, for the escapers of this package. */
object CharPredicates {
    /** Tells whether a code point is to be handled. */
    fun interface CharPredicate {
        fun test(codePoint: Int): Boolean
    }

    /** Code points from [from] to [to], both included. */
    @JvmStatic
    fun between(from: Int, to: Int): CharPredicate = CharPredicate { it in from..to }
}
