/*
 * Converts one input into a report value chosen by kind: 0 turns location logs into a formatted
 * total distance, 1 turns an image into a report item, and any other kind summarizes a cluster of
 * location logs as a report item.
 */
package app.trip.data

import app.location2.TrackMath
import app.entity.ImageEntity
import app.entity.LocationLogEntity
import app.location2.LocationCache
import app.location2.TrackProcessor
import app.util2.durationInSeconds
import app.util2.formatDuration
import com.seldevex.datasource.vo.ReportItemInfo
import com.blankj.utilcode.util.NumberUtils
import org.apache.commons.math3.ml.clustering.CentroidCluster

class ReportMapper(private val kind: Int, private val input: Any?){

    fun map(): Any? {
        return when (kind) {
            0 -> {
                val splitGroups = TrackProcessor.merge((input as Iterable<LocationLogEntity>).toList())
                val totalDistanceKm = TrackMath.totalDistanceKm(splitGroups)
                NumberUtils.format(totalDistanceKm, 1, 2, true)
            }

            1 -> {
                val image = input as ImageEntity
                val point = LocationCache.getLocationPoint(image.latitude, image.longitude)
                ReportItemInfo(image.name, "",
                    1f, image.date, image.date, point, 0L, "")
            }
            else -> {
                val items = input as CentroidCluster<LocationLogEntity>
                val logs = items.points
                val pairs = logs.sortedWith(PlanItemComparator())
                // The log with the longest duration supplies the address and map point for the
                // cluster's item.
                val maxActivity = logs.maxBy { it.durationInSeconds }
                val totalDuration = logs.sumOf { it.durationInSeconds }
                val point = LocationCache.getLocationPoint(maxActivity.latitude, maxActivity.longitude)
                val startItem = pairs.first()
                val endItem = pairs.last()

                // The weight is 1 once the cluster's durations add up to at least 1800 seconds;
                // for example, logs of 1200 and 700 seconds total 1900 and give weight 1. Start
                // and end times come from the first and last log after sorting.
                ReportItemInfo(maxActivity.address, totalDuration.formatDuration(), (if (totalDuration >= 1800) 1f else 0f), startItem.createTime,
                    endItem.updateTime, point, totalDuration, startItem.city)
            }
        }
    }

}
