/*
 * Groups location log entries around a CenterPoint and renders a summary line with the total stay,
 * the address and the time range.
 */
package app.location

import app.entity.LocationLogEntity
import app.textlayout.formatMillis as fdate
import app.textlayout.DateUtils2.FORMAT_YYYYMMDD_HHmm
import app.util2.formatDuration as durationFormat
import app.util2.durationInSeconds

data class Cluster2(
    val centerPoint: CenterPoint,
    val points: MutableList<LocationLogEntity> = mutableListOf()
) {
    override fun toString(): String {

        if (points.isEmpty()) return ""
        // The sorted copy is used only to pick the first and last entries for the time range.
        val sorted = points.sortedWith(ReportItemComparator(0))
        var totalSeconds=0L
        for (p in points){
            // The duration is the sum of each entry's own seconds, not the span from start to end,
            // so gaps between entries are not counted.
            totalSeconds+=p.durationInSeconds()
        }
        val address = centerPoint.address
        val startTime = sorted.first().createTime.fdate(FORMAT_YYYYMMDD_HHmm)
        val endTime = sorted.last().createTime.fdate(FORMAT_YYYYMMDD_HHmm)
        val duration= totalSeconds.durationFormat()
        return "Cluster(centerPoint=$centerPoint, $duration $address $startTime-$endTime)"
    }
}
