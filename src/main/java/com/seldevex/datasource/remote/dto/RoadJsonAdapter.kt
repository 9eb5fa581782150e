/*
 * Turns a JSON object into a Road and back, using one shared String adapter for all five fields.
 * fromJson fills nullable locals as keys arrive in any order, skips unknown keys and builds the
 * Road after the object closes. toJson writes the five keys in declared order.
 */
package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Road>() {
    /**
     * Indices 0 to 4 here feed the when in fromJson; for example the key distance yields 1 and
     * fills the distance local.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "direction",
        "distance",
        "id",
        "location",
        "name"
    )
    /**
     * Moshi's String adapter reads with nextString, so a numeric JSON distance such as 12 still
     * arrives as the text "12".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "direction")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): Road {
        var direction: String? = null
        var distance: String? = null
        var id: String? = null
        var location: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws at once instead of waiting for the missing-key
                // check after the loop.
                0 -> direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction", "direction", reader)
                1 -> distance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Road(
            direction = direction ?: throw Util.missingProperty("direction", "direction", reader),
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Road?) {
        if (value_ == null) {
            // Null Road values are rejected; wrapping with nullSafe() writes them as JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("direction")
        stringAdapter.toJson(writer, value_.direction)
        writer.name("distance")
        stringAdapter.toJson(writer, value_.distance)
        writer.name("id")
        stringAdapter.toJson(writer, value_.`id`)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 26 is the result's exact length: 21 for GeneratedJsonAdapter(, 4 for Road, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Road").append(')')
    }
}
