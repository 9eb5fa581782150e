/*
 * Converts Poi objects to and from JSON objects for Moshi by matching each key to a property.
 * fromJson reads keys in any order into local nullable variables, using options to turn each key
 * into an index. It then checks that the ten required strings arrived before it builds the Poi.
 * toJson writes all twelve keys back in a fixed order. stringAdapter serves the ten required
 * fields, and nullableStringAdapter serves the two optional ones, tel and coverUrl.
 */
package com.seldevex.datasource.remote.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PoiJsonAdapter(moshi: Moshi) : JsonAdapter<Poi>() {
    /**
     * Positions here are the indexes matched in fromJson's when, from address at 0 to coverUrl at
     * 11. Reordering or inserting a name shifts every branch below, and the branches must be
     * changed to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "adname",
        "cityname",
        "id",
        "location",
        "name",
        "pname",
        "shopinfo",
        "type",
        "typecode",
        "tel",
        "coverUrl"
    )
    /**
     * Both adapters are for String and differ only in declared nullability, so the explicit null
     * checks in fromJson decide which fields are required; the third argument names the field for
     * Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "address")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "tel")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Poi)"
    }

    /**
     * Each key overwrites its local variable, so a duplicate key keeps its last value. A required
     * key present with JSON null fails at once, while a required key that is absent fails only
     * after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): Poi {
        var address: String? = null
        var adname: String? = null
        var cityname: String? = null
        var id: String? = null
        var location: String? = null
        var name: String? = null
        var pname: String? = null
        var shopinfo: String? = null
        var type: String? = null
        var typecode: String? = null
        var tel: String? = null
        var coverUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Checking straight after the read reports an explicit null at the current reader
                // position, before any later keys are consumed.
                0 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }

                1 -> {
                    adname = stringAdapter.fromJson(reader)
                    if (adname == null) {
                        throw Util.unexpectedNull("adname", "adname", reader)
                    }
                }

                2 -> {
                    cityname = stringAdapter.fromJson(reader)
                    if (cityname == null) {
                        throw Util.unexpectedNull("cityname", "cityname", reader)
                    }
                }

                3 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                4 -> {
                    location = stringAdapter.fromJson(reader)
                    if (location == null) {
                        throw Util.unexpectedNull("location", "location", reader)
                    }
                }

                5 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                6 -> {
                    pname = stringAdapter.fromJson(reader)
                    if (pname == null) {
                        throw Util.unexpectedNull("pname", "pname", reader)
                    }
                }

                7 -> {
                    shopinfo = stringAdapter.fromJson(reader)
                    if (shopinfo == null) {
                        throw Util.unexpectedNull("shopinfo", "shopinfo", reader)
                    }
                }

                8 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                9 -> {
                    typecode = stringAdapter.fromJson(reader)
                    if (typecode == null) {
                        throw Util.unexpectedNull("typecode", "typecode", reader)
                    }
                }

                // tel and coverUrl accept JSON null, and they stay null when their keys are
                // missing.
                10 -> {
                    tel = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    coverUrl = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace, which leaves the reader positioned after this object for the
        // caller.
        reader.endObject()
        // These checks catch required keys that never appeared. For example, an object with every
        // key except typecode passes the loop and then throws here for typecode. The checks run in
        // property order, so only the first missing key is reported.
        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }
        if (adname == null) {
            throw Util.missingProperty("adname", "adname", reader)
        }
        if (cityname == null) {
            throw Util.missingProperty("cityname", "cityname", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (location == null) {
            throw Util.missingProperty("location", "location", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (pname == null) {
            throw Util.missingProperty("pname", "pname", reader)
        }
        if (shopinfo == null) {
            throw Util.missingProperty("shopinfo", "shopinfo", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (typecode == null) {
            throw Util.missingProperty("typecode", "typecode", reader)
        }
        // Smart casts after the null checks let these locals pass as non-null String arguments.
        return Poi(
            address, adname, cityname, id, location, name, pname, shopinfo, type, typecode, tel, coverUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: Poi?) {
        // A null Poi is rejected rather than written as JSON null; callers that need null must use
        // the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and tel and coverUrl go through
        // nullableStringAdapter because they may be null.
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("adname")
        stringAdapter.toJson(writer, value.adname)
        writer.name("cityname")
        stringAdapter.toJson(writer, value.cityname)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("location")
        stringAdapter.toJson(writer, value.location)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("pname")
        stringAdapter.toJson(writer, value.pname)
        writer.name("shopinfo")
        stringAdapter.toJson(writer, value.shopinfo)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("typecode")
        stringAdapter.toJson(writer, value.typecode)
        writer.name("tel")
        nullableStringAdapter.toJson(writer, value.tel)
        writer.name("coverUrl")
        nullableStringAdapter.toJson(writer, value.coverUrl)
        writer.endObject()
    }
}
