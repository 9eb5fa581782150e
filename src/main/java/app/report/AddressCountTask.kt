/*
 * Counts distinct place names with a non-empty city in one Room query. The names come from photo
 * names whose note id is non-negative and from location log addresses.
 */
package app.report

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

class AddressCountTask(private val repository: ReportRepository) {
    suspend operator fun invoke(): Any? {
        val query = RoomSQLiteQuery.acquire("""
        SELECT COUNT(DISTINCT adrress) AS count
        FROM (
            SELECT DISTINCT t_name as adrress  FROM t_image where city!=''  and t_note_id >= 0
            UNION 
            SELECT DISTINCT address FROM t_location_log where city!=''
            )
    """, 0)
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(repository.database, false, signal, ReportQueryCallable(repository, query, 1))
    }
}
