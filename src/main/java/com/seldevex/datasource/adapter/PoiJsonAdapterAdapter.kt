/*
 * Moshi @FromJson hook that reads one JSON object as a map and builds a Poi from it. Required
 * fields are cast straight to String, while tel and address may arrive as either a string or a
 * list and are flattened into one semicolon-joined string.
 */
package com.seldevex.datasource.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.seldevex.datasource.remote.bean.Poi
import app.core.ExceptionWrapper

class PoiJsonAdapterAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Poi {
        // readJsonValue consumes the whole object; input that is not an object, or a required
        // field below that is missing or not a string, makes a cast throw.
        val value: Map<String, *> = reader.readJsonValue() as Map<String, *>
        val address = value["address"]
        val tel = value["tel"]
        val poi1 =
            Poi(
                "",
                value["adname"] as String,
                value["cityname"] as String,
                value["id"] as String,
                value["location"] as String,
                value["name"] as String,
                value["pname"] as String,
                value["shopinfo"] as String,
                value["type"] as String,
                value["typecode"] as String,
                "",
                ""
            )
        if (tel is String) {
            poi1.tel = tel
        }
        // A tel list such as ["010-1","010-2"] becomes "010-1;010-2"; a tel of any other type
        // keeps what the constructor set.
        when (tel) {
            is MutableList<*> -> {
                if (tel.isEmpty()) {
                    poi1.tel = ""
                } else {
                    poi1.tel = tel.joinToString(";")
                }
            }
        }
        when (address) {
            null -> {}
            is String -> {
                poi1.address = address
            }

            is MutableList<*> -> {
                if (address.isEmpty()) {
                    poi1.address = ""
                } else {
                    poi1.address = address.joinToString(";")
                }
            }

            else -> {
                // Numbers, booleans or nested objects in address reach this branch and abort the
                // whole parse.
                throw ExceptionWrapper("Expected a field of type Int or String")
            }
        }
        return poi1
    }

}
