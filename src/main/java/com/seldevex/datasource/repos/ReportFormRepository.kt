/*
 * Serves report data: two calls hand off to a new ReportRepository, one overload queries the
 * report DAO for images and unique records at the same time and pairs them by year, and
 * getTrackPoints converts stored points.
 */
package com.seldevex.datasource.repos

import geo.CoordinateConverter
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.MarkRecord
import com.seldevex.datasource.local.entities.ReportForm
import com.seldevex.datasource.local.entities.ReportMonth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ReportFormRepository {
    /**
     * Construction throws NullPointerException if AppDatabase.instance is null, so the database
     * must be set up first.
     */
    private val reportFormDao = AppDatabase.instance?.getReportDao()!!
    private val imageDao = AppDatabase.instance?.getImageDao()!!

    suspend fun getReportFormBaseInfo(): ReportForm {
        return app.trip.data.ReportRepository().fillPhotoCount()
    }

    // Merges location and image statistics and sums the counts per month.
    suspend fun getReportHistoryByMonth(): List<ReportMonth> {
        return app.trip.data.ReportRepository().loadMonthlyReports()
    }

    // Loads the images and the daily records in parallel, then gives each record the first image with a usable URL.
    suspend fun getReportHistoryByMonth(startTs: Long, endTs: Long, startTsNum: Long, endTsNum: Long): List<MarkRecord> {
        // coroutineScope waits for both queries; if one throws, the other is cancelled and the
        // exception reaches the caller.
        return coroutineScope {
            val imagesDef = async {
                reportFormDao.getReportHistoryImages(startTs, endTs).groupBy { it.year }
            }

            val monthsDef = async {
                reportFormDao.getReportHistoryUniqueRecords(startTsNum, endTsNum)
            }

            val images = imagesDef.await()
            val months = monthsDef.await()

            withContext(Dispatchers.Default) {
                months.map { month ->
                    MarkRecord(month.city, month.count, month.year).apply {
                        // Matching uses the year field; a record with no image for its year that
                        // has a non-empty realUrl keeps its default url.
                        val monthImages = images[month.year]?.filter { it.realUrl.isNotEmpty() }
                        if (!monthImages.isNullOrEmpty()) {
                            this.url = monthImages.first().realUrl
                        }
                    }
                }
            }
        }
    }

    suspend fun getTrackPoints() = reportFormDao.loadPoints().map {
        // Each stored point yields one converted coordinate, in the DAO's order.
        CoordinateConverter.convert(it.latitude,it.longitude)
    }

}
