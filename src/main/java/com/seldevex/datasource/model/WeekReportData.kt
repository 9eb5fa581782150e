package com.seldevex.datasource.model

/**
 * One period's (day's or month's) footprint summary: number of recorded points, distance in km as
 * text, total stay time, the period's time, the first place names and the photos taken in it.
 */
data class WeekReportData(
    val count: Int,
    val distance: String,
    val totalTime: Long,
    val time: Long,
    val locationNames: List<String>?,
    val photos: List<Any>?
)
