/*
 * Groups location logs by the formatted date of createTime, then has the repository cluster each
 * day's logs with tripInterval and 60.
 */
package app.trip.data

import app.textlayout.DateUtils2
import app.textlayout.formatMillis as toDateText
import app.entity.LocationLogEntity
import com.seldevex.datasource.vo.ReportItemInfo

/**
 * 日期分组收集器，将地点日志按照日期分组并进行聚类。
 */
class DateGroupingCollector(
    private val source: Iterable<LocationLogEntity>,
    private val processor: TrackRepository,
    private val tripInterval: Long,
) {
    suspend fun collect(): Map<String, List<ReportItemInfo>> {
        // LinkedHashMap keeps days in first-seen order of source, and toMap on the pair list keeps
        // that order in the result.
        val result = LinkedHashMap<String, MutableList<LocationLogEntity>>()
        for (location in source) {
            val key = location.createTime.toDateText(DateUtils2.FORMAT_AM)
            result.getOrPut(key) { mutableListOf() }.add(location)
        }
        val list = ArrayList<Pair<String, List<ReportItemInfo>>>(result.size)
        result.forEach { (key, list2) ->
            list.add(key to processor.clusterTracks(list2, tripInterval, 60))
        }
        return list.toMap()
    }
}
