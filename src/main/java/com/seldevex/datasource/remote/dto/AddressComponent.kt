/*
 * Mutable Moshi model of an address breakdown; every field is nullable, so its adapter accepts
 * objects with any subset of these keys.
 */
package com.seldevex.datasource.remote.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AddressComponent(
    @Json(name = "adcode") var adcode: String?,
    @Json(name = "building") var building: Building?,
    @Json(name = "city") var city: String?,
    @Json(name = "citycode") var citycode: String?,
    @Json(name = "country") var country: String?,
    @Json(name = "district") var district: String?,
    @Json(name = "province") var province: String?,
    @Json(name = "towncode") var towncode: String?,
    @Json(name = "township") var township: String?
)
