package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonClass

/**
 * errorMsg has no default and cannot be null. The list is keyed "data" in JSON.
 */
@JsonClass(generateAdapter = true)
data class AppTrainNoResponse(
    val errorMsg: String,
    val trainNoList: List<TrainNoDto>? = null
) {
    // Uses the JSON key name for the list property.
    override fun toString(): String = "AppTrainNoResponse(errorMsg=$errorMsg, data=$trainNoList)"
}
