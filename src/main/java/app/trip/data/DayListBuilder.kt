/*
 * Builds one report entry per day of the start–end range, in the order daysBetween yields the
 * days: each day gets a formatted date key and its own bounds, the cached total from the
 * repository, and a ReportDataInfo with zero counts and empty lists.
 */
package app.trip.data

import app.textlayout.DateUtils2
import app.textlayout.formatMillis

import kotlinx.coroutines.CoroutineScope

import app.trip.ReportDataInfo

class DayListBuilder(
    private val startTime: Long,
    private val endTime: Long,
    private val dao: TrackRepository
) {
    suspend fun build(receiver: CoroutineScope): List<ReportDataInfo> {
        val result = ArrayList<ReportDataInfo>()
        DateUtils2.daysBetween(startTime, endTime).forEach { day ->
            val formatDate = formatMillis(
                day,
                DateUtils2.FORMAT_YMD
            )
            // These locals shadow the constructor fields, so the lookup below receives this single
            // day's bounds rather than the whole range.
            val startTime = DateUtils2.startOfDay(day)
            val endTime = DateUtils2.endOfDay(day)
            val dayInfo = dao.loadCachedTotal(
                formatDate,
                day,
                endTime,
                startTime
            )
            result.add(
                ReportDataInfo(0, dayInfo, 0L, day, emptyList(), emptyList())
            )
        }
        return result
    }
}
