/*
 * Presents a list of KParameters and a parallel value array as a map. Lookups go straight to the
 * array slot given by each parameter's index. Slots still holding ABSENT_VALUE behave as if the
 * key were missing.
 */
package json.adapter

import java.util.AbstractMap.SimpleEntry
import kotlin.reflect.KParameter

// Values equal to ABSENT_VALUE mark parameters that have no argument
internal class ParameterArgsMap(
  private val parameterKeys: List<KParameter>,
  private val parameterValues: Array<Any?>,
) : AbstractMutableMap<KParameter, Any?>() {
  /**
   * Rebuilt on every access in parameter order, skipping absent slots by identity comparison.
   */
  override val entries: MutableSet<MutableMap.MutableEntry<KParameter, Any?>>
    get() =
      parameterKeys
        .mapIndexed { index, key -> SimpleEntry<KParameter, Any?>(key, parameterValues[index]) }
        .filterTo(LinkedHashSet<MutableMap.MutableEntry<KParameter, Any?>>()) { it.value !== ABSENT_VALUE }

  override fun containsKey(key: KParameter): Boolean {
    // This assumes parameterValues is indexed by KParameter.index, so a key beyond the array
    // throws.
    val value = parameterValues[key.index]
    return value !== ABSENT_VALUE
  }

  override fun get(key: KParameter): Any? {
    val value = parameterValues[key.index]
    return if (value === ABSENT_VALUE) null else value
  }

  /**
   * Writes are ignored, and null is always returned as the previous value.
   */
  override fun put(key: KParameter, value: Any?): Any? = null
}
