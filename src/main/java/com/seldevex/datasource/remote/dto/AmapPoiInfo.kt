/*
 * Top-level response model that holds status, info text, info code and a list of Regeocode
 * entries; its adapter requires all four.
 */
package com.seldevex.datasource.remote.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AmapPoiInfo(
    @Json(name = "info") var info: String,
    @Json(name = "infocode") var infocode: String,
    @Json(name = "regeocodes") var regeocodes: List<Regeocode>,
    @Json(name = "status") var status: String
)
