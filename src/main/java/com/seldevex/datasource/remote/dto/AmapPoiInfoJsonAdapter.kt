/*
 * Converts AmapPoiInfo to and from JSON for Moshi, strictly: each of the four keys must be present
 * and non-null. fromJson collects values into nullable locals while walking the object. It rejects
 * an explicit null at once and an absent key after endObject. toJson writes the four fields in a
 * fixed order through the string and list delegates.
 */
package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AmapPoiInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmapPoiInfo?>() {
    /**
     * Branch numbers in fromJson follow this order: info 0, infocode 1, regeocodes 2, status 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("info", "infocode", "regeocodes",
      "status")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "info")

    /**
     * Built from a parameterized List<Regeocode> type, so each element goes through Moshi's
     * adapter for Regeocode.
     */
    private val regeocodesAdapter: JsonAdapter<List<Regeocode>?> =
        moshi.adapter<List<Regeocode>?>(Types.newParameterizedType(List::class.java,
            Regeocode::class.java), emptySet(), "regeocodes")

    override fun fromJson(reader: JsonReader): AmapPoiInfo? {
        var info: String? = null
        var infocode: String? = null
        var regeocodes: List<Regeocode>? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
                }

                1 -> {
                    infocode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infocode", "infocode", reader)
                }

                2 -> {
                    // An empty array is accepted as an empty list; only a JSON null for regeocodes
                    // throws here.
                    regeocodes = regeocodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regeocodes", "regeocodes", reader)
                }

                3 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }

                -1 -> {
                    // Keys not in options are skipped with their values, so extra response fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared still holds null here; arguments are checked in order, so
        // the first absent field is the one reported.
        return AmapPoiInfo(
            info = info ?: throw Util.missingProperty("info", "info", reader),
            infocode = infocode ?: throw Util.missingProperty("infocode", "infocode", reader),
            regeocodes = regeocodes ?: throw Util.missingProperty("regeocodes", "regeocodes", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AmapPoiInfo?) {
        // A null bean cannot be written here; Moshi's nullSafe wrapper is needed to write null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        stringAdapter.toJson(writer, value.info)
        writer.name("infocode")
        stringAdapter.toJson(writer, value.infocode)
        writer.name("regeocodes")
        regeocodesAdapter.toJson(writer, value.regeocodes)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 33 fits exactly: 21 prefix characters, 11 for the type name and one for the
        // parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("AmapPoiInfo")
            append(')')
        }
    }
}
