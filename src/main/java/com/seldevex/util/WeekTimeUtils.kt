package com.seldevex.util

import app.entity.LocationLogEntity
import app.geo.GeoUtil
import app.textlayout.DateUtils2
import com.amap.api.maps.model.LatLng
import com.seldevex.datasource.model.TimedLocation
import com.seldevex.map.core.LocationPoint

/** Day bounds for the week report (LocationLogRepository): begin and end of a day, and the days of a range. */
object WeekTimeUtils {
    /** 00:00:00.000 of the day of [time]. */
    fun bOd(time: Long): Long = DateUtils2.startOfDay(time)

    /** 23:59:59.999 of the day of [time]. */
    fun eOd(time: Long): Long = DateUtils2.endOfDay(time)

    /** The start of every day from the day of [startTime] to the day of [endTime], both included. */
    fun getDaysBetween(startTime: Long, endTime: Long): List<Long> {
        val days = ArrayList<Long>()
        val last = bOd(endTime)
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = bOd(startTime)
        while (calendar.timeInMillis <= last) {
            days.add(calendar.timeInMillis)
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }
}

/** The length of the track [points] in metres (the sum of the distances between neighbours). */
fun calculateDistance(points: List<LocationPoint>): Double =
    points.zipWithNext { from, to ->
        GeoUtil.distance(from.latitude, from.longitude, LatLng(to.latitude, to.longitude)).toDouble()
    }.sum()

/** The day's location log as a time line: one stop per log row, in time order. */
fun toTimeLines(logs: List<LocationLogEntity>): List<TimedLocation> =
    logs.sortedBy { it.createTime }.map {
        TimedLocation(it.address, it.city, it.latitude, it.longitude, it.createTime, it.updateTime)
    }
