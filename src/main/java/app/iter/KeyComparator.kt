/*
 * Orders items for sorting in one of two ways, picked by mode. With mode 0, items are pairs whose
 * second element is a Nitrite Document, and the selector is a list of (field name, SortOrder)
 * pairs; fields are compared in list order and the first non-zero result decides. Any other mode
 * treats the selector as a function over KotlinType values and compares the string forms of its
 * results through AppUtils.compareNullable.
 */
package app.iter

import org.dizitart.no2.collection.Document
import org.dizitart.no2.common.DBNull as NullValue
import org.dizitart.no2.exceptions.InvalidOperationException
import org.dizitart.no2.common.tuples.Pair as KeyValuePair
import org.dizitart.no2.common.SortOrder
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import app.util2.AppUtils

class KeyComparator(
    val selector: Any?,
    val mode: Int,
) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        when (mode) {
            0 -> {
                val s = a as KeyValuePair<*, *>
                val s2 = b as KeyValuePair<*, *>
                // A null or empty key list makes every pair compare as 0.
                val se = selector as ArrayList<*>?
                if (se == null || se.isEmpty()) {
                    return 0
                }
                // Example with keys [("age", Descending)]: A has age 30 and B has no age, so res
                // becomes 1, the flip makes it -1, and A sorts before B.
                for (key in se) {
                    val key2 = key as KeyValuePair<*, *>
                    val dA = s.second as Document
                    val dB2 = s2.second as Document
                    val vA = dA.get(key2.first as String)
                    val vB2 = dB2.get(key2.first as String)
                    // Absent values (null or NullValue) are ordered before present ones.
                    var res = if ((vA == null || vA is NullValue) && (vB2 == null || vB2 is NullValue)) 0 else -1
                    if (vA != null && vA !is NullValue) {
                        if (vA != null && (vB2 == null || vB2 is NullValue)) {
                            res = 1
                        } else if (vA != null) {
                            // Reached only when both values are present; a value that is not
                            // Comparable, on either side, raises InvalidOperationException out of
                            // compare.
                            if (vA !is Comparable<*> || vB2 !is Comparable<*>) {
                                throw InvalidOperationException(
                                    "Cannot compare " + vA.javaClass + " and " + vB2!!.javaClass
                                )
                            }
                            // The unchecked call still throws ClassCastException when both values
                            // are Comparable but of unrelated types, such as a String against a
                            // Long.
                            @Suppress("UNCHECKED_CAST")
                            res = (vA as Comparable<Any>).compareTo(vB2)
                        }
                    }
                    if (key2.second == SortOrder.Descending) {
                        res *= -1
                    }
                    if (res != 0) {
                        return res
                    }
                }
                return 0
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val km = selector as (KotlinType) -> Any?
                val vA = km(a as KotlinType).toString()
                val vB = km(b as KotlinType).toString()
                return AppUtils.compareNullable(vA, vB)
            }
        }
    }
}
