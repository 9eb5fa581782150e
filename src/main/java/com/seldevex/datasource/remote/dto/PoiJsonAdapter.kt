/*
 * Turns a JSON object into a Poi and back. fromJson reads keys in any order into nullable locals,
 * skips unknown keys, and builds the Poi only after the object closes. A JSON null or an absent
 * key throws JsonDataException naming the property and key.
 */
package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PoiJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Poi>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when
     * branches; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "id", "location", "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): Poi {
        var address: String? = null
        var id: String? = null
        var location: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once rather than counting as absent; a repeated key
                // simply overwrites the earlier value.
                0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen throws here; for example {"address":"a","id":"1","name":"n"} fails on
        // location.
        return Poi(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Poi?) {
        if (value_ == null) {
            // Null Poi values are rejected; wrap the adapter with nullSafe() to write them as JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("id")
        stringAdapter.toJson(writer, value_.`id`)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * Capacity 25 is the result's exact length: 21 for GeneratedJsonAdapter(, 3 for Poi, 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Poi").append(')')
    }
}
