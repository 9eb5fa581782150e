package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonClass

/**
 * The JSON keys are "httpstatus" and "data". httpStatus has no default, so it is always required.
 */
@JsonClass(generateAdapter = true)
data class AppTrainInfoResponse(
    val httpStatus: Int,
    val listResponse: AppTrainInfoListResponse? = null
) {
    // Uses the JSON key names for the properties.
    override fun toString(): String = "AppTrainInfoResponse(httpstatus=$httpStatus, data=$listResponse)"
}
