/*
 * Equal byte contents make equal keys and hashes; ordering puts shorter prefixes first, then
 * compares signed bytes left to right.
 */
package primitives

/** The output prefix of keys, as a map key compared by content. */
class PrefixKey(private val prefix: ByteArray?) : Comparable<PrefixKey> {
    override fun equals(other: Any?): Boolean = other is PrefixKey && prefix.contentEquals(other.prefix)

    override fun hashCode(): Int = prefix.contentHashCode()

    override fun compareTo(other: PrefixKey): Int {
        val mine = prefix ?: ByteArray(0)
        val theirs = other.prefix ?: ByteArray(0)
        if (mine.size != theirs.size) return mine.size - theirs.size
        for (index in mine.indices) {
            // Bytes are signed: comparing [01] with [ff] gives 1 - (-1) = 2, so ff sorts first.
            if (mine[index] != theirs[index]) return mine[index] - theirs[index]
        }
        return 0
    }

    override fun toString(): String = prefix?.joinToString("") { "%02x".format(it) } ?: "null"
}
