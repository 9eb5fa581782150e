package com.seldevex.datasource.remote.dto


/**
 * A travel record (a flight, train or other leg) of a plan as the edit screens send it: its id (-1
 * for a new one), the plan, the kind of traffic, both ends with their coordinates, names and times,
 * the booking's contact, and the cities of both ends (empty where none was picked).
 */
data class AddTravelRecordDto(
    val id: Long,
    val travelId: Int,
    val travelType: Int,
    val startLongitude: Double?,
    val startLatitude: Double?,
    val endLongitude: Double?,
    val endLatitude: Double?,
    val startName: String,
    val startTime: String,
    val endTime: String,
    val airLine: String,
    val startStopName: String,
    val endStopName: String,
    val transportNumber: String,
    val travelDuration: String,
    val contactName: String,
    val contactPhone: String,
    val startCityName: String,
    val endCityName: String,
)

/** The kinds of traffic of a travel record; [id0] is the kind's number (the id kind flights take). */
enum class PlanTraffic(val id0: Int) {
    AIR(6)
}
