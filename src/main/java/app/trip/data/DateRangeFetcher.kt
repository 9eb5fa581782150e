/*
 * Loads the location logs recorded between the start and the end of the day that contains the
 * given timestamp.
 */
package app.trip.data

import app.entity.LocationLogEntity
import app.textlayout.DateUtils2

/**
 * 查询指定时间所在当天的位置记录。
 */
suspend fun fetchDateRange(
    repository: ImageRepository2,
    timestamp: Long,
): List<LocationLogEntity> {
    val end = DateUtils2.endOfDay(timestamp)
    val start = DateUtils2.startOfDay(timestamp)
    return repository.locationDao.queryLocationLogs(start, end)
}
