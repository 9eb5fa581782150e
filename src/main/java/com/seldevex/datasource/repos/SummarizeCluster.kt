/*
 * Collapses a cluster of stay points into one point that spans the earliest start to the latest
 * end, with the name and location of the longest stay and the summed duration.
 */
package com.seldevex.datasource.repos

import com.seldevex.datasource.vo.StayPoint
import app.util2.formatDuration
import org.apache.commons.math3.ml.clustering.CentroidCluster

internal fun summarizeCluster(cluster: CentroidCluster<StayPoint>): StayPoint {
    val points = cluster.points.sortedBy { it.startTime }
    // maxBy throws on an empty cluster.
    val main = cluster.points.maxBy { it.duration }
    val totalDuration = cluster.points.sumOf { it.duration }
    val buildingName = main.name
    val city = main.location
    val summary = points.first()
    val last = points.last()
    val durationLabel = formatDuration(totalDuration)
    // The cluster's totals are written into its first point, which is returned
    summary.apply {
        name = buildingName
        durationText = durationLabel
        // Example: durations 600 and 1500 sum to 2100, which is at least 1800, so weight is 1.
        weight = if (totalDuration >= 1800L) 1f else 0f
        endTime = last.endTime
        location = city
        duration = totalDuration
    }
    return summary
}
