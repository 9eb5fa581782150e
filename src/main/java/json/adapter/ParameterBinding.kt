/*
 * Bundles what one JSON property needs: its JSON name, the Moshi adapter, the Kotlin property, an
 * optional constructor parameter and the property's index.
 */
package json.adapter

import com.squareup.moshi.JsonAdapter
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1

internal data class ParameterBinding<T>(
  val jsonName: String,
  val adapter: JsonAdapter<T>,
  val property: KProperty1<*, T>,
  val parameter: KParameter?,
  val propertyIndex: Int,
) {
  /**
   * Prints under the label Binding rather than the class name.
   */
  override fun toString(): String =
    "Binding(jsonName=$jsonName, adapter=$adapter, property=$property, parameter=$parameter, propertyIndex=$propertyIndex)"
}
