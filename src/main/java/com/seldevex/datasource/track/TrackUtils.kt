package com.seldevex.datasource.track

import app.entity.LocationLogEntity
import app.location2.TrackProcessor
import com.seldevex.map.core.LocationPoint

/** How a day's logged points are cut into tracks. DEFAULT: wherever two fixes lie more than 500 m apart (TrackProcessor). */
enum class SegmentRule {
    DEFAULT
}

/** The location log as tracks, as LocationLogRepository's distance totals read it. */
object TrackUtils {
    /** The logs' points in time order, cut into tracks by [rule]. */
    fun groupByDay(logs: List<LocationLogEntity>, rule: SegmentRule): List<List<LocationPoint>> = when (rule) {
        SegmentRule.DEFAULT -> TrackProcessor.splitTrajectory(
            logs.sortedBy { it.createTime }.map { LocationPoint(it.latitude, it.longitude, it.createTime) }
        )
    }
}
