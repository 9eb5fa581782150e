/*
 * Turns a JSON object into a Regeocode and back, handing the nested addressComponent object and
 * the pois array to adapters taken from the same Moshi. Keys are read in any order and unknown
 * ones skipped. The Regeocode is built only once all three keys are present and non-null.
 */
package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RegeocodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Regeocode>() {
    /**
     * The JSON key formatted_address differs from the Kotlin property formattedAddress, so the
     * error calls below pass both names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formatted_address", "addressComponent", "pois")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "formattedAddress")
    private val addressComponentAdapter: JsonAdapter<AddressComponent> = moshi.adapter(AddressComponent::class.java, emptySet(), "addressComponent")
    /**
     * newParameterizedType builds the List<Poi> type, so Moshi returns a list adapter that parses
     * each element with the Poi adapter.
     */
    private val listOfPoiAdapter: JsonAdapter<List<Poi>> = moshi.adapter(Types.newParameterizedType(List::class.java, Poi::class.java), emptySet(), "pois")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): Regeocode {
        var formattedAddress: String? = null
        var addressComponent: AddressComponent? = null
        var pois: List<Poi>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> formattedAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formattedAddress", "formatted_address", reader)
                1 -> addressComponent = addressComponentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressComponent", "addressComponent", reader)
                // An empty pois array is accepted as an empty list, but a null pois throws.
                2 -> pois = listOfPoiAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pois", "pois", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value keeps the reader on the next key even when the
                    // unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built after endObject, so missing keys are checked only once the whole object has been
        // read; the first null local throws.
        return Regeocode(
            formattedAddress = formattedAddress ?: throw Util.missingProperty("formattedAddress", "formatted_address", reader),
            addressComponent = addressComponent ?: throw Util.missingProperty("addressComponent", "addressComponent", reader),
            pois = pois ?: throw Util.missingProperty("pois", "pois", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Regeocode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formatted_address")
        stringAdapter.toJson(writer, value_.formattedAddress)
        writer.name("addressComponent")
        addressComponentAdapter.toJson(writer, value_.addressComponent)
        writer.name("pois")
        listOfPoiAdapter.toJson(writer, value_.pois)
        writer.endObject()
    }

    /**
     * 31 is the result's exact length: 21 for GeneratedJsonAdapter(, 9 for Regeocode, 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Regeocode").append(')')
    }
}
