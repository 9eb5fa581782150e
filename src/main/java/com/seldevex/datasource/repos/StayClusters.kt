package com.seldevex.datasource.repos

import app.entity.LocationLogEntity
import app.util2.formatDuration
import com.seldevex.datasource.vo.ReportItemInfo
import geo.CoordinateConverter
import org.apache.commons.math3.ml.clustering.Cluster
import util.durationOf

/**
 * One stay cluster of the location log as a report item: named and placed by its longest log (maxBy throws on an
 * empty cluster), from its first log's start to the end of that same first-sorted last log (not the largest end),
 * with the summed stay time (1800 s or more flagged 1.0). Both TransformReportInfo2Block and TransformReportInfo3Block
 * build their items with it.
 */
internal fun transformReportInfo3Cluster(cluster: Cluster<LocationLogEntity>): ReportItemInfo {
    val sorted = cluster.points.sortedBy { it.createTime }
    val longest = cluster.points.maxBy { durationOf(it) }
    val stayDuration = cluster.points.sumOf { durationOf(it) }
    return ReportItemInfo(
        longest.address,
        formatDuration(stayDuration),
        if (stayDuration >= 1800L) 1.0f else 0.0f,
        sorted.first().createTime,
        sorted.last().updateTime,
        CoordinateConverter.toLocationPoint(longest.latitude, longest.longitude),
        stayDuration,
        sorted.first().city,
    )
}
