/*
 * Reads and writes StreetNumber through Moshi using the same scheme as the Roadinter adapter.
 * fromJson collects each of the five string values into a nullable local by key index and skips
 * unknown keys. After endObject it requires all five before it calls the constructor. toJson
 * writes the five keys in a fixed order, and one String adapter from the given Moshi handles every
 * value.
 */
package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreetNumberJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreetNumber>() {
  /**
   * selectName returns 0 to 4 by position in this list, so "number" gives 3 and is stored in
   * _number. A key not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "direction",
      "distance",
      "location",
      "number",
      "street",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "direction")

  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(StreetNumber)") }

  override fun fromJson(reader: JsonReader): StreetNumber? {
    reader.beginObject()
    var _direction: String? = null
    var _distance: String? = null
    var _location: String? = null
    var _number: String? = null
    var _street: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null throws immediately, since the non-null property
        // cannot take it.
        0 -> _direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
            "direction", reader)

        1 -> _distance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
            "distance", reader)

        2 -> _location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)

        3 -> _number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
            "number", reader)

        4 -> _street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
            "street", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five checks run after endObject, so an object lacking both number and street reports
    // number, the first one checked.
    if (_direction == null) {
      throw Util.missingProperty("direction", "direction", reader)
    }
    if (_distance == null) {
      throw Util.missingProperty("distance", "distance", reader)
    }
    if (_location == null) {
      throw Util.missingProperty("location", "location", reader)
    }
    if (_number == null) {
      throw Util.missingProperty("number", "number", reader)
    }
    if (_street == null) {
      throw Util.missingProperty("street", "street", reader)
    }
    return StreetNumber(
        _direction,
        _distance,
        _location,
        _number,
        _street,
    )
  }

  override fun toJson(writer: JsonWriter, value: StreetNumber?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, so a round trip keeps all five keys but drops any unknown keys
    // that were skipped while reading.
    writer.beginObject()
    writer.name("direction")
    stringAdapter.toJson(writer, value.direction)
    writer.name("distance")
    stringAdapter.toJson(writer, value.distance)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.name("street")
    stringAdapter.toJson(writer, value.street)
    writer.endObject()
  }
}
