/*
 * Converts WeatherBean to and from JSON for Moshi. fromJson walks the object key by key, matches
 * each name against options by index and stores values in nullable locals. It builds the bean only
 * after endObject succeeds, so any absent key fails the whole read. toJson writes the five fields
 * in a fixed order through the same two delegate adapters, so reading and writing use one key set.
 */
package com.seldevex.datasource.remote.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WeatherBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeatherBean?>() {
    /**
     * Position in this list is the branch number in fromJson; reordering names without renumbering
     * the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adcode", "casts", "city",
      "province", "reporttime")

    /**
     * One delegate serves all four string fields, from adcode through reporttime.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "adcode")

    private val castsAdapter: JsonAdapter<List<Weather>?> =
        moshi.adapter<List<Weather>?>(Types.newParameterizedType(List::class.java, Weather::class.java), emptySet(), "casts")

    override fun fromJson(reader: JsonReader): WeatherBean? {
        var adcode: String? = null
        var casts: List<Weather>? = null
        var city: String? = null
        var province: String? = null
        var reporttime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once instead of waiting for the final
                    // missing-property check; a repeated key just overwrites the earlier value.
                    adcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adcode", "adcode", reader)
                }

                1 -> {
                    casts = castsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("casts", "casts", reader)
                }

                2 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                }

                3 -> {
                    province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province", "province", reader)
                }

                4 -> {
                    reporttime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reporttime", "reporttime", reader)
                }

                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested or not, so
                    // extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after every key was read; a key never seen leaves its local null and throws
        // here.
        return WeatherBean(
            adcode = adcode ?: throw Util.missingProperty("adcode", "adcode", reader),
            casts = casts ?: throw Util.missingProperty("casts", "casts", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            province = province ?: throw Util.missingProperty("province", "province", reader),
            reporttime = reporttime ?: throw Util.missingProperty("reporttime", "reporttime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WeatherBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adcode")
        stringAdapter.toJson(writer, value.adcode)
        writer.name("casts")
        castsAdapter.toJson(writer, value.casts)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("province")
        stringAdapter.toJson(writer, value.province)
        writer.name("reporttime")
        stringAdapter.toJson(writer, value.reporttime)
        writer.endObject()
    }

    /**
     * Capacity 33 is exact: 21 characters for the prefix, 11 for the type name and one for the
     * parenthesis.
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("WeatherBean")
            append(')')
        }
    }
}
