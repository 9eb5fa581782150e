package com.seldevex.datasource.repos

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import app.report.ReportRepository
import com.seldevex.datasource.local.entities.MarkImage
import com.seldevex.datasource.local.entities.MarkRecord

/*
 * The month-history queries ReportFormRepository calls on the report DAO, written from that caller in the form of
 * the generated DAO code (parameterised SQL over the image table t_image, months in local time as the report's
 * other queries group them).
 */

private suspend fun <T> ReportRepository.rows(query: RoomSQLiteQuery, row: (Cursor) -> T): List<T> = database.rows(query, row)

/** The note photos taken in [startTs]..[endTs] (t_date, ms), newest first, with their month (yyyy-MM) as year. */
suspend fun ReportRepository.getReportHistoryImages(startTs: Long, endTs: Long): List<MarkImage> {
    val query = RoomSQLiteQuery.acquire(
        "select strftime('%Y-%m', t_date/1000, 'unixepoch', 'localtime') as year, t_image_url, t_url, t_image_original_url from t_image where t_date >= ? and t_date <= ? and t_note_id >= 0 order by t_date desc",
        2
    )
    query.bindLong(1, startTs)
    query.bindLong(2, endTs)
    return rows(query) { MarkImage(it.getString(0) ?: "", it.getString(1) ?: "", it.getString(2) ?: "", it.getString(3) ?: "") }
}

/**
 * Per month (yyyy-MM, as year) whose number yyyyMM lies in [startNum]..[endNum]: each city with note photos and
 * how many places (t_name) they were taken at, newest month first.
 */
suspend fun ReportRepository.getReportHistoryUniqueRecords(startNum: Long, endNum: Long): List<MarkRecord> {
    val query = RoomSQLiteQuery.acquire(
        "SELECT city, count(distinct t_name) as count, strftime('%Y-%m', t_date/1000, 'unixepoch', 'localtime') as year from t_image where city!='' and t_note_id >= 0 and t_date>0 and cast(strftime('%Y%m', t_date/1000, 'unixepoch', 'localtime') as integer) >= ? and cast(strftime('%Y%m', t_date/1000, 'unixepoch', 'localtime') as integer) <= ? group by year, city order by year desc",
        2
    )
    query.bindLong(1, startNum)
    query.bindLong(2, endNum)
    return rows(query) { MarkRecord(it.getString(0) ?: "", it.getInt(1), it.getString(2) ?: "") }
}

/** The photo's address to show: a readable local path, else a reachable content uri, else the remote url. */
val MarkImage.realUrl: String get() = getRealUrl()
