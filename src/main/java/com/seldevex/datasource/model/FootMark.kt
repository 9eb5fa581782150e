package com.seldevex.datasource.model

/**
 * A place where notes were taken (a mark on the footprint map): its name, position and the time of its newest
 * photo. Written from its callers in LocationLogRepository (the image table's place rows).
 */
data class FootMark(
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val date: Long,
) {
    /** The time the list of marks is ordered by (the newest photo's time). */
    val time: Long get() = date
}
