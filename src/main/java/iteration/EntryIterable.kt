package iteration

import entries.KeyValuePair

/**
 * The entries of an index map as key-value pairs, read once from [iterator]: kind 0 reads Nitrite pairs
 * (org.dizitart.no2.common.tuples.Pair), kind 1 map entries (written from app.network2.TypeAdapterHolder.flattenLists).
 */
class EntryIterable(val owner: Any?, private val iterator: Iterator<*>, private val kind: Int) : Iterable<KeyValuePair<*, *>> {
    override fun iterator(): Iterator<KeyValuePair<*, *>> = object : Iterator<KeyValuePair<*, *>> {
        override fun hasNext(): Boolean = iterator.hasNext()
        override fun next(): KeyValuePair<*, *> {
            val e = iterator.next()
            return if (kind == 0) {
                val p = e as org.dizitart.no2.common.tuples.Pair<*, *>
                KeyValuePair(p.first, p.second)
            } else {
                val m = e as Map.Entry<*, *>
                KeyValuePair(m.key, m.value)
            }
        }
    }
}
