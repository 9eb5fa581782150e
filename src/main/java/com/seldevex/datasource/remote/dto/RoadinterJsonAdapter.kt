/*
 * Converts between a JSON object and Roadinter for Moshi. fromJson walks the object once and
 * matches each key against options by index. It stores each string in a nullable local, and only
 * after endObject does it check that all seven were seen before building the instance. toJson
 * writes the same seven keys back in a fixed order. Both directions pass every value to one String
 * adapter taken from the Moshi instance at construction.
 */
package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoadinterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Roadinter>() {
  /**
   * selectName returns the position of the matched key in this list, so direction is 0 and
   * second_name is 6. The when branches in fromJson must follow the same order, and a new key
   * needs both an entry here and a branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "direction",
      "distance",
      "first_id",
      "first_name",
      "location",
      "second_id",
      "second_name",
  )

  /**
   * One String adapter serves all seven properties; the last argument only names a property for
   * Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "direction")

  override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(Roadinter)") }

  override fun fromJson(reader: JsonReader): Roadinter? {
    reader.beginObject()
    var _direction: String? = null
    var _distance: String? = null
    var _firstId: String? = null
    var _firstName: String? = null
    var _location: String? = null
    var _secondId: String? = null
    var _secondName: String? = null
    // If a key is repeated in the input, each copy is read and the later value overwrites the
    // earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a key that is present throws at once instead of counting as missing,
        // because the property cannot hold null.
        0 -> _direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
            "direction", reader)

        1 -> _distance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
            "distance", reader)

        2 -> _firstId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstId",
            "first_id", reader)

        3 -> _firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)

        4 -> _location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)

        5 -> _secondId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondId",
            "second_id", reader)

        6 -> _secondName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondName",
            "second_name", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after the whole object has been read; if several are absent,
    // the first in this list is the one reported.
    if (_direction == null) {
      throw Util.missingProperty("direction", "direction", reader)
    }
    if (_distance == null) {
      throw Util.missingProperty("distance", "distance", reader)
    }
    if (_firstId == null) {
      throw Util.missingProperty("firstId", "first_id", reader)
    }
    if (_firstName == null) {
      throw Util.missingProperty("firstName", "first_name", reader)
    }
    if (_location == null) {
      throw Util.missingProperty("location", "location", reader)
    }
    if (_secondId == null) {
      throw Util.missingProperty("secondId", "second_id", reader)
    }
    if (_secondName == null) {
      throw Util.missingProperty("secondName", "second_name", reader)
    }
    return Roadinter(
        _direction,
        _distance,
        _firstId,
        _firstName,
        _location,
        _secondId,
        _secondName,
    )
  }

  override fun toJson(writer: JsonWriter, value: Roadinter?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output key order is fixed and matches options, whatever order was seen when reading.
    writer.beginObject()
    writer.name("direction")
    stringAdapter.toJson(writer, value.direction)
    writer.name("distance")
    stringAdapter.toJson(writer, value.distance)
    writer.name("first_id")
    stringAdapter.toJson(writer, value.firstId)
    writer.name("first_name")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("second_id")
    stringAdapter.toJson(writer, value.secondId)
    writer.name("second_name")
    stringAdapter.toJson(writer, value.secondName)
    writer.endObject()
  }
}
