/*
 * Carries a point of interest's address, city, coordinates, id, district and name, serializable as
 * a whole; toString lists every field, quoting the string ones.
 */
package com.seldevex.map.core

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class PoiAddress(
    var address: String,
    var cityName: String,
    var cityCode: String,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var id: String = "",
    var district: String = "",
    var poiName: String = ""
):Serializable {

    override fun toString(): String {
        return "PoiAddress(address='$address', cityName='$cityName', cityCode='$cityCode', latitude=$latitude, longitude=$longitude, id='$id', district='$district', poiName='$poiName')"
    }
}
