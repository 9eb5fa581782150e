/*
 * Parses and writes Neighborhood as a JSON object with required "name" and "type" arrays of
 * untyped values, sharing one List<Any> adapter between them. fromJson reads keys in any order and
 * skips unrecognised ones. After the object ends it verifies that both properties were found, then
 * calls the primary constructor, since neither has a default. toJson writes both keys in a fixed
 * order.
 */
package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class NeighborhoodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Neighborhood>() {

    private val options: Options = Options.of("name", "type")
    /**
     * One adapter serves both properties since they have the same type. A JSON number inside
     * either array is read as a Double.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> =
        moshi.adapter<List<Any>>(
            Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(),
            "name"
        )

    override fun fromJson(reader: JsonReader): Neighborhood {
        var name: List<Any>? = null
        var type: List<Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "name", 1 is "type" and -1 is an unknown key, which is skipped together
            // with its value.
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here fails at once rather than being reported as missing; a
                    // repeated key keeps the last list.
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
        // Checked before "type", so an object missing both keys reports "name".
        if (localName == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        val localType = type
        if (localType == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        return Neighborhood(localName, localType)
    }

    override fun toJson(writer: JsonWriter, value: Neighborhood?) {
        val instance = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Output order is always "name" then "type".
        writer.beginObject()
        writer.name("name")
        listOfAnyAdapter.toJson(writer, instance.name)
        writer.name("type")
        listOfAnyAdapter.toJson(writer, instance.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Neighborhood)"
    }
}
