/*
 * Converts AddressComponent to and from JSON for Moshi. Unlike a strict adapter, fromJson never
 * rejects a null or missing key. Each of the nine locals starts null, is set only when its key
 * appears, and is passed straight to the constructor. toJson writes all nine keys in declaration
 * order, using the shared string delegate for eight fields and buildingAdapter for the nested one.
 */
package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressComponent?>() {
    /**
     * Index in this list is the branch number in fromJson; keys and branches must stay in the same
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adcode", "building", "city",
      "citycode", "country", "district", "province", "towncode", "township")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "adcode")

    /**
     * Handles the nested building object; whether a JSON null is accepted there depends on the
     * adapter Moshi returns for Building.
     */
    private val buildingAdapter: JsonAdapter<Building?> =
        moshi.adapter<Building?>(Building::class.java, emptySet(), "building")

    override fun fromJson(reader: JsonReader): AddressComponent? {
        var adcode: String? = null
        var building: Building? = null
        var city: String? = null
        var citycode: String? = null
        var country: String? = null
        var district: String? = null
        var province: String? = null
        var towncode: String? = null
        var township: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No null check: an explicit null and an absent key both leave adcode null, so
                    // callers cannot tell the two apart.
                    adcode = stringAdapter.fromJson(reader)
                }

                1 -> {
                    building = buildingAdapter.fromJson(reader)
                }

                2 -> {
                    city = stringAdapter.fromJson(reader)
                }

                3 -> {
                    citycode = stringAdapter.fromJson(reader)
                }

                4 -> {
                    country = stringAdapter.fromJson(reader)
                }

                5 -> {
                    district = stringAdapter.fromJson(reader)
                }

                6 -> {
                    province = stringAdapter.fromJson(reader)
                }

                7 -> {
                    towncode = stringAdapter.fromJson(reader)
                }

                8 -> {
                    township = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Keys outside the nine listed are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appeared twice has left only its last value in its local.
        return AddressComponent(
            adcode = adcode,
            building = building,
            city = city,
            citycode = citycode,
            country = country,
            district = district,
            province = province,
            towncode = towncode,
            township = township
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressComponent?) {
        // Only the whole value must be non-null; null fields inside it are still passed to the
        // delegates.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adcode")
        // With Moshi's default writer settings, a null field is dropped together with its name
        // rather than written as null.
        stringAdapter.toJson(writer, value.adcode)
        writer.name("building")
        buildingAdapter.toJson(writer, value.building)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("citycode")
        stringAdapter.toJson(writer, value.citycode)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("district")
        stringAdapter.toJson(writer, value.district)
        writer.name("province")
        stringAdapter.toJson(writer, value.province)
        writer.name("towncode")
        stringAdapter.toJson(writer, value.towncode)
        writer.name("township")
        stringAdapter.toJson(writer, value.township)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 is exact: 21 for the prefix, 16 for the type name and one for the
        // parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("AddressComponent")
            append(')')
        }
    }
}
