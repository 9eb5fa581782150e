/*
 * Holds one point of interest's address, region, contact and position fields as a mutable,
 * serializable record.
 */
package com.seldevex.map.core

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Coordinates default to 0.0 and snippet to empty when not given.
 */
@Keep
data class PoiInfoItem(
    var address: String,
    var adname: String,
    var cityname: String,
    var cityCode: String,
    var id: String,
    var name: String,
    var pname: String,
    var shopinfo: String,
    var tel: String?,
    var coverUrl: String?,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var snippet: String = ""
) : Serializable
