/*
 * Collects the distinct months and years seen in location log rows and in images with coordinates,
 * running one raw Room query per table and merging the two string lists. Each method acquires a
 * query, runs it through CoroutinesRoom.execute on that DAO's database with a new cancellation
 * signal, and casts the result to strings. It then deduplicates and sorts the combined list.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.ImageDao
import app.report.LocationLogDaoImpl
import app.report.RoomQueryTask
import app.report.MediaQueryCallable
import com.seldevex.datasource.local.AppDatabase

/**
 * 汇总轨迹记录与带位置的图片中出现过的年月、年份。
 */
class LocationDateRepository {
    /**
     * Both DAOs are resolved when the repository is built, so a null database or DAO makes the
     * constructor throw.
     */
    private val locationLogDao: LocationLogDaoImpl =
    AppDatabase.instance?.getLocationLogDao()!!

    private val imageDao: ImageDao =
        AppDatabase.instance?.getImageDao()!!

    /**
     * 年月（yyyy-MM），去重后降序。
     */
    suspend fun getMonths(): List<String> {
        // createTime is in milliseconds, so dividing by 1000 gives Unix seconds for strftime, and
        // 'localtime' groups rows by the device time zone; rows with a non-positive createTime are
        // skipped.
        val logQuery = RoomSQLiteQuery.acquire(
            "\n            select strftime('%Y-%m',createTime/1000, 'unixepoch', 'localtime') as dateStr  \n            from  t_location_log where createTime>0  \n            group by dateStr order by createTime desc\n        ",
            0,
        )
        val logSignal = androidx.room.util.createCancellationSignal()
        val logDates = CoroutinesRoom.execute(
            locationLogDao.database,
            false,
            logSignal,
            RoomQueryTask(locationLogDao, logQuery, 8),
        ) as Collection<String>
        // An image counts only when latitude and longitude are both nonzero and t_date is
        // positive.
        val imageQuery = RoomSQLiteQuery.acquire(
            "select strftime('%Y-%m',t_date/1000, 'unixepoch', 'localtime') as dateStr  from  t_image where latitude!=0 and longitude!=0 and t_date>0  group by dateStr order by t_date desc",
            0,
        )
        val imageSignal = androidx.room.util.createCancellationSignal()
        // The order of each SQL result does not matter here: the merged list is sorted as text,
        // which is chronological because the fields are zero-padded, e.g. 2024-01 sorts above
        // 2023-12.
        val imageDates = CoroutinesRoom.execute(
            imageDao.database,
            false,
            imageSignal,
            MediaQueryCallable(imageDao, imageQuery, 16),
        ) as Iterable<String>
        // 合并两路结果，去重后降序
        return (imageDates + logDates)
            .distinctBy { it }
            .sortedDescending()
    }

    /**
     * 年份（yyyy），去重后降序。
     */
    suspend fun getYears(): List<String> {
        // This log query orders ascending, which has no effect once the merged list is sorted.
        val logQuery = RoomSQLiteQuery.acquire(
            " \n            select strftime('%Y',createTime/1000, 'unixepoch', 'localtime') as dateStr \n            from  t_location_log \n            where createTime>0\n            group by dateStr\n            order by createTime\n        ",
            0,
        )
        val logSignal = androidx.room.util.createCancellationSignal()
        val logDates = CoroutinesRoom.execute(
            locationLogDao.database,
            false,
            logSignal,
            RoomQueryTask(locationLogDao, logQuery, 11),
        ) as Collection<String>
        val imageQuery = RoomSQLiteQuery.acquire(
            "\n        select strftime('%Y',t_date/1000, 'unixepoch', 'localtime') as dateStr  \n        from  t_image where latitude!=0 and longitude!=0 and t_date>0 \n        group by dateStr order by t_date desc\n    ",
            0,
        )
        val imageSignal = androidx.room.util.createCancellationSignal()
        val imageDates = CoroutinesRoom.execute(
            imageDao.database,
            false,
            imageSignal,
            MediaQueryCallable(imageDao, imageQuery, 17),
        ) as Iterable<String>
        // A year found in both tables appears once; e.g. [2022, 2024] and [2024, 2023] merge to
        // [2024, 2023, 2022].
        return (imageDates + logDates)
            .distinctBy { it }
            .sortedDescending()
    }
}
