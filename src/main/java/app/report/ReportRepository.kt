/*
 * Runs raw SQLite report queries through Room on the wrapped database and hands the results to the
 * report tasks. Each query is acquired as a RoomSQLiteQuery and executed with
 * CoroutinesRoom.execute outside a transaction, with its own cancellation signal. A
 * ReportQueryCallable, given a different number for each query, turns the cursor into the returned
 * value. queryReportForm starts ReportFormLoader, which calls back into countDays and loadPoints,
 * and loadReportYears merges per-year place counts from photos and the location log.
 */
package app.report

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.seldevex.datasource.local.AppDatabase_Impl
import com.seldevex.datasource.local.entities.ReportYear
import com.seldevex.datasource.local.entities.ReportForm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import com.seldevex.map.core.LocationPoint
import kotlin.math.max

class ReportRepository(@JvmField val database: AppDatabase_Impl) {

    // The same database, under the name the repositories read
    @JvmField
    val db: AppDatabase_Impl = database

    /**
     * The travel report: city, place and day counts with the tracks' area and distance, each
     * query run on the IO dispatcher.
     */
    suspend fun queryReportForm(): ReportForm =
        coroutineScope { ReportFormLoader(Dispatchers.IO, this@ReportRepository).load(this) }

    // Uses the location log when it has entries, otherwise the photo locations
    @Suppress("UNCHECKED_CAST")
    suspend fun loadPoints(): List<LocationPoint> {
        // Only log rows with positive coordinates are counted, so a log without any such rows
        // falls back to photos.
        val countQuery = RoomSQLiteQuery.acquire("select count(1) from t_location_log where latitude>0 and longitude>0", 0)
        val countSignal = androidx.room.util.createCancellationSignal()
        // The count comes back untyped and is read as a Number. Both row queries alias createTime
        // or t_date as time, so they return the same three columns.
        val count = (CoroutinesRoom.execute(database, false, countSignal, ReportQueryCallable(this, countQuery, 8)) as Number).toInt()
        return if(count > 0) {
            val query = RoomSQLiteQuery.acquire("""
    select latitude,longitude,createTime as time from t_location_log where latitude>0 and longitude>0
    """, 0)
            val signal = androidx.room.util.createCancellationSignal()
            CoroutinesRoom.execute(database, false, signal, ReportQueryCallable(this, query, 7)) as List<LocationPoint>
        }else {
            // Photo rows whose note id is -1 are left out here.
            val query = RoomSQLiteQuery.acquire("""
            select latitude,longitude ,t_date as time from t_image where latitude>0 and longitude>0 
            and t_note_id!=-1
        """, 0)
            val signal = androidx.room.util.createCancellationSignal()
            CoroutinesRoom.execute(database, false, signal, ReportQueryCallable(this, query, 6)) as List<LocationPoint>
        }
    }
    /**
     * Turns millisecond timestamps into local calendar dates by dividing by 1000 and formatting
     * them as year-month-day, and skips rows whose time is not positive. A log entry and a photo
     * on the same local date count once.
     */
    suspend fun countDays(): Int {
        val locationQuery = RoomSQLiteQuery.acquire("""
            select COUNT(DISTINCT d) from (
            select strftime('%Y-%m-%d', createTime/1000, 'unixepoch', 'localtime') as d from t_location_log
            where createTime>0
            union
            select strftime('%Y-%m-%d', t_date/1000, 'unixepoch', 'localtime') as d from t_image
            where t_date>0)
        """, 0)
        val locationSignal = androidx.room.util.createCancellationSignal()
        val vs = (CoroutinesRoom.execute(database, false, locationSignal, ReportQueryCallable(this, locationQuery, 4)) as Number).toInt()

        val imageQuery = RoomSQLiteQuery.acquire("""
            select COUNT(DISTINCT strftime('%Y-%m-%d', t_date/1000, 'unixepoch', 'localtime')) from t_image
            where t_date>0
        """, 0)
        val imageSignal = androidx.room.util.createCancellationSignal()
        val vs2 = (CoroutinesRoom.execute(database, false, imageSignal, ReportQueryCallable(this, imageQuery, 5)) as Number).toInt()
        // vs counts the distinct days of both tables together, so it is never below vs2.
        return max(vs, vs2)
    }
    /**
     * Each query groups by city and year, so a row holds an address from one row of its group and
     * that group's distinct count. Log rows come first in the merged list, so when a log row and a
     * photo row for the same year and city share an address, distinctBy keeps only the log count.
     * For example, counts 2 and 3 with addresses y and x sum to 5, but if both addresses are x the
     * result is 2.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadReportYears(): List<ReportYear> {
        val imageQuery = RoomSQLiteQuery.acquire("""
        SELECT city,t_name as address, count(distinct t_name) as count, strftime('%Y', t_date/1000, 'unixepoch', 'localtime') as year
        from t_image where city!='' and t_note_id >= 0 and t_date>0 group by city,year
        """, 0)
        val imageSignal = androidx.room.util.createCancellationSignal()
        val list = CoroutinesRoom.execute(database, false, imageSignal, ReportQueryCallable(this, imageQuery, 11)) as List<ReportYear>
        val addressQuery = RoomSQLiteQuery.acquire("""
        SELECT city,address, count(distinct address) as count, strftime('%Y', createTime/1000, 'unixepoch', 'localtime') as year
        from t_location_log  where city!='' and createTime>0 group by city,year
        """, 0)
        val addressSignal = androidx.room.util.createCancellationSignal()
        val addressList = CoroutinesRoom.execute(database, false, addressSignal, ReportQueryCallable(this, addressQuery, 10)) as List<ReportYear>
        // Groups by year and city and sums the counts of distinct addresses
        return (addressList + list).groupBy { "${it.year}_${it.city}" }.mapValues { x->
            x.value.distinctBy { it.address }.map { it.count }.sum()
        }.map { ReportYear(it.key.split("_")[1], it.value, it.key.split("_")[0]) }.sortedWith(ReportYearComparator())
    }
}
