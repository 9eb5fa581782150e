/*
 * Holds the six string fields of a train-number JSON object, each mapped from its snake_case key.
 */
package com.seldevex.datasource.remote.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from renaming or removing the class.
 */
@Keep
@JsonClass(generateAdapter = true)
data class TrainNoDto(
    @Json(name = "date")
    val date: String,
    @Json(name = "from_station")
    val fromStation: String,
    @Json(name = "station_train_code")
    val stationTrainCode: String,
    @Json(name = "to_station")
    val toStation: String,
    @Json(name = "total_num")
    val totalNum: String,
    @Json(name = "train_no")
    val trainNo: String
)
