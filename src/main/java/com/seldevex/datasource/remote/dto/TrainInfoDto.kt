/*
 * Holds eight required read-only strings from one JSON object; unlike the other models it uses val
 * properties and has no @Keep. Keys are mapped explicitly, so station_train_code fills
 * stationTainCode even though the spellings differ.
 */
package com.seldevex.datasource.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainInfoDto(

    @Json(name = "arrive_day_diff")
    val arriveDayDiff: String,
    @Json(name = "arrive_day_str")
    val arriveDayStr: String,
    @Json(name = "arrive_time")
    val arriveTime: String,
    @Json(name = "running_time")
    val runningTime: String,
    @Json(name = "start_time")
    val startTime: String,
    @Json(name = "station_name")
    val stationName: String,
    @Json(name = "station_no")
    val stationNo: String,
    @Json(name = "station_train_code")
    val stationTainCode: String
)
