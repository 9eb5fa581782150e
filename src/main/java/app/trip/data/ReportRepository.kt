/*
 * Reads report statistics from the app database. One method adds a photo count to the stored
 * report form, and the other merges month-by-month counts from location logs and images. Both run
 * raw queries through CoroutinesRoom outside a transaction, give each query its own cancellation
 * signal, and cast the untyped results.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.MediaQueryCallable
import app.report.ReportQueryCallable
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.ReportForm
import com.seldevex.datasource.local.entities.ReportMonth

/**
 * The DAOs are read on first use, which throws a NullPointerException when AppDatabase.instance is null.
 */
class ReportRepository {
        val reportDao by lazy { AppDatabase.instance?.getReportDao()!! }
        val imageDao by lazy { AppDatabase.instance?.getImageDao()!! }

        suspend fun fillPhotoCount(): ReportForm {
            val form: ReportForm = reportDao.queryReportForm()
            // Counts images whose note id is zero or more and that have at least one non-empty URL
            // column. The form returned by reportDao is changed in place.
            val query = RoomSQLiteQuery.acquire(
                "select count(1) from t_image where t_note_id >= 0 and (t_image_url!='' or t_image_original_url!='' or t_url!='')",
                0
            )
            val signal = androidx.room.util.createCancellationSignal()
            form.photoCount = (CoroutinesRoom.execute(
                imageDao.db, false, signal, MediaQueryCallable(imageDao, query, 11)
            ) as Number).toInt()
            return form
        }
        @Suppress("UNCHECKED_CAST")
        suspend fun loadMonthlyReports(): MutableList<ReportMonth> {
            // Groups location logs by the local-time year-month of createTime and counts distinct
            // addresses. Rows with an empty city or a non-positive createTime are skipped.
            val placeQuery = RoomSQLiteQuery.acquire(
                "\n            SELECT city, count(distinct address) as count, \n            strftime('%Y-%m', createTime/1000,'unixepoch', 'localtime') as year,\n            createTime\n            from t_location_log  where city!='' and createTime>0 group by year\n        ",
                0
            )
            val placeSignal = androidx.room.util.createCancellationSignal()
            val places = CoroutinesRoom.execute(
                reportDao.db, false, placeSignal, ReportQueryCallable(reportDao, placeQuery, 2)
            ) as Collection<ReportMonth>
            // Does the same for images by t_date and counts distinct t_name. Aliasing t_date as
            // createTime lets both queries map to ReportMonth.
            val imageQuery = RoomSQLiteQuery.acquire(
                "\n        SELECT city, count(distinct t_name) as count, \n        strftime('%Y-%m', t_date/1000, 'unixepoch', 'localtime') as year,\n        t_date as createTime\n        from t_image where city!='' and t_note_id >= 0 and t_date>0 group by year\n        ",
                0
            )
            val imageSignal = androidx.room.util.createCancellationSignal()
            val images = CoroutinesRoom.execute(
                reportDao.db, false, imageSignal, ReportQueryCallable(reportDao, imageQuery, 3)
            ) as Iterable<ReportMonth>

            // Images come first, so each month's kept row is an image row when one exists.
            val sum: List<ReportMonth> = images + places

            val groups = sum.groupBy { it.year }

            // 相加后 city 只留一个
            return groups.mapTo(ArrayList(groups.size)) {
                // The first row of each group is reused and mutated. For example, an image row
                // with count 3 and a location row with count 2 for one month give one row with
                // count 5, an empty city and that image row's createTime.
                it.value.first().apply {
                    city = ""
                    count = it.value.sumOf { item -> item.count }
                    year = it.key
                }
            }
        }
}
