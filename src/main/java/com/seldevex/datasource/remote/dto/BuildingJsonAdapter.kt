/*
 * Parses and writes Building as a JSON object with required "name" and "type" arrays of untyped
 * values, both handled by one List<Any> adapter. fromJson accepts the keys in any order and skips
 * unknown ones. After the object closes it checks that each property was seen, so no defaults or
 * reflection are involved. toJson writes both keys in a fixed order.
 */
package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class BuildingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Building>() {

    private val options: Options = Options.of("name", "type")
    /**
     * Both keys share this adapter because both properties are List<Any>. Elements come back as
     * Moshi's untyped values, so a JSON number becomes a Double.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> =
        moshi.adapter<List<Any>>(
            Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(),
            "name"
        )

    override fun fromJson(reader: JsonReader): Building {
        var name: List<Any>? = null
        var type: List<Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 means "name", 1 means "type" and -1 means an unknown key, whose name and value are
            // both skipped.
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws immediately; a duplicate key replaces the
                    // earlier list.
                    name = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }
                1 -> {
                    type = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
            }
        }
        reader.endObject()

        val localName = name
        // The checks run in declaration order, so when both keys are absent the error names
        // "name".
        if (localName == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        val localType = type
        if (localType == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        return Building(localName, localType)
    }

    override fun toJson(writer: JsonWriter, value: Building?) {
        val instance = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Always emits "name" before "type", whatever order the input used.
        writer.beginObject()
        writer.name("name")
        listOfAnyAdapter.toJson(writer, instance.name)
        writer.name("type")
        listOfAnyAdapter.toJson(writer, instance.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Building)"
    }
}
