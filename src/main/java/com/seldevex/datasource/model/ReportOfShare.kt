package com.seldevex.datasource.model

/**
 * What the shared week report shows: the days of the week, the distance text, the total stay time, the places
 * and the photos. Written from its one caller, LocationLogRepository.reportOfShareZipped.
 */
data class ReportOfShare(
    val days: List<Long>,
    val distance: String,
    val totalTime: Long,
    val locationNames: List<String>,
    val photos: List<String>,
)
