package collections

import com.google.gson.internal.LinkedTreeMap
import reflect.alloc.TypeAdapterFactory
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Gson's default instances of collection and map interfaces, by [kind]: 15 TreeSet (sorted sets),
 * 16 LinkedHashSet (sets), 17 ArrayDeque (queues), 18 ArrayList (other collections),
 * 19 ConcurrentSkipListMap, 20 ConcurrentHashMap, 21 TreeMap (sorted maps), 22 LinkedHashMap (maps
 * with keys other than strings), any other kind LinkedTreeMap (string-keyed maps).
 */
class CollectionConstructor(private val kind: Int) : TypeAdapterFactory {
    override fun createEnumSet(): Any = when (kind) {
        15 -> TreeSet<Any?>()
        16 -> LinkedHashSet<Any?>()
        17 -> ArrayDeque<Any?>()
        18 -> ArrayList<Any?>()
        19 -> ConcurrentSkipListMap<Any?, Any?>()
        20 -> ConcurrentHashMap<Any?, Any?>()
        21 -> TreeMap<Any?, Any?>()
        22 -> LinkedHashMap<Any?, Any?>()
        else -> LinkedTreeMap<Any?, Any?>()
    }
}
