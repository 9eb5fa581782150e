package com.seldevex.v.ui.edit.vm

import com.seldevex.datasource.local.entities.ScheduleFlightEntity
import com.seldevex.datasource.remote.bean.LongLat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One flight as the flight screens show it (FlightMapViewFragment, EditTravelFlightRecordFragment),
 * read from its t_schedule_flight row. Written from those callers: the row keeps no time zones,
 * terminals of arrival, contact or duration, so those stay empty (null zone = the device's zone).
 */
class FlightData(
    val flightNumber: String,
    val startDeptLongitude: Double,
    val startDeptLatitude: Double,
    val endDeptLongitude: Double,
    val endDeptLatitude: Double,
    /** Take-off and landing as epoch millis, from the row's start date and its start and end times. */
    val flightTakeOff: Long,
    val flightLandingue: Long,
    val departureTimeZone: String?,
    val endDepartureTimeZone: String?,
    val flightDuration: Long,
    val transportType: Int,
    val startDeptShortName: String,
    val endDepartureShortName: String,
    val startAirportName: String,
    val endAirportName: String,
    val startAirportTerminal: String,
    val endAirportTerminal: String,
    val contactName: String,
    val contactPhone: String,
) {
    /** Take-off time (the edit form's name for it). */
    val startTime: Long get() = flightTakeOff

    /** Arrival short name (the edit form's name for it). */
    val endDeparShortName: String get() = endDepartureShortName

    companion object {
        /** Flights are travel records of kind 6 (PlanTraffic.AIR). */
        const val TRANSPORT_AIR = 6

        private fun millis(date: String, time: String): Long =
            runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse("$date $time")!!.time }
                .getOrDefault(0L)

        private fun point(text: String): LongLat = runCatching { LongLat.parse(text) }.getOrDefault(LongLat(0.0, 0.0))

        fun from(entity: ScheduleFlightEntity): FlightData {
            val start = point(entity.startLongLat)
            val end = point(entity.endLongLat)
            val takeOff = millis(entity.startDate, entity.startTime)
            var landing = millis(entity.startDate, entity.endTime)
            // A landing time earlier than the take-off is on the next day.
            if (landing in 1 until takeOff) landing += 24 * 60 * 60 * 1000L
            val minutes = if (takeOff > 0 && landing > 0) (landing - takeOff) / 60000 else 0L
            return FlightData(
                flightNumber = entity.flightNumber.orEmpty(),
                startDeptLongitude = start.longitude,
                startDeptLatitude = start.latitude,
                endDeptLongitude = end.longitude,
                endDeptLatitude = end.latitude,
                flightTakeOff = takeOff,
                flightLandingue = landing,
                departureTimeZone = null,
                endDepartureTimeZone = null,
                flightDuration = minutes,
                transportType = TRANSPORT_AIR,
                // The edit form shows the short names in its airport fields and saves those as the airports.
                startDeptShortName = entity.startName,
                endDepartureShortName = entity.endName,
                startAirportName = entity.startName,
                endAirportName = entity.endName,
                startAirportTerminal = entity.boarding.orEmpty(),
                endAirportTerminal = "",
                contactName = "",
                contactPhone = "",
            )
        }
    }
}
