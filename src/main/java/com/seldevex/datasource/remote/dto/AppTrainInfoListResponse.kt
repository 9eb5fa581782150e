package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonClass

/**
 * The list is read and written under the JSON key "data", not its property name.
 */
@JsonClass(generateAdapter = true)
data class AppTrainInfoListResponse(
    val trainInfoList: List<TrainInfoDto>? = null
) {
    // Uses the JSON key name for the list property.
    override fun toString(): String = "AppTrainInfoListResponse(data=$trainInfoList)"
}
