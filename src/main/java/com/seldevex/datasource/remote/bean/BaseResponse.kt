/*
 * Moshi-parsed response with status and count fields, whose payload sits in forecasts or pois.
 */
package com.seldevex.datasource.remote.bean

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
    val status: Int,
    val count: Int,
    val info: String,
    val infocode: Int,
    val forecasts: T? = null,
    val pois: T? = null,
)
