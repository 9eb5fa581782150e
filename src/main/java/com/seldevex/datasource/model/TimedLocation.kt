package com.seldevex.datasource.model

/**
 * One stop of a day's time line: where the user was ([address], [city], position) from [startTime] to [endTime]
 * (ms). Written from LocationLogRepository.fetchTimeLines, which turns the day's location log into these.
 */
data class TimedLocation(
    val address: String,
    val city: String,
    val latitude: Double,
    val longitude: Double,
    val startTime: Long,
    val endTime: Long,
)
