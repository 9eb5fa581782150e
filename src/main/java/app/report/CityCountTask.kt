/*
 * Counts distinct non-empty cities seen in photos or the location log. UNION already drops
 * repeats, and rows whose city is NULL also fail city!='' and are left out.
 */
package app.report

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

class CityCountTask(private val repository: ReportRepository) {
    suspend operator fun invoke(): Any? {
        val query = RoomSQLiteQuery.acquire("""
        SELECT COUNT(DISTINCT city) AS count 
        FROM (
            SELECT city FROM t_image where city!=''
            UNION 
            SELECT city FROM t_location_log where city!=''
        )
    """, 0)
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(repository.database, false, signal, ReportQueryCallable(repository, query, 0))
    }
}
