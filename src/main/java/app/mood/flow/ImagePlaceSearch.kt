package app.mood.flow

import androidx.room.RoomSQLiteQuery
import app.entity.ImageEntity
import app.report.NoteDaoImpl
import app.report.SearchHotQuery

/**
 * The noted images whose place name (t_name) or note text (t_content) matches [pattern], a LIKE
 * pattern, newest first: the search over the mood diary's notes (the hot searches rank the same
 * t_name). Runs on the caller's thread.
 */
@Suppress("UNCHECKED_CAST")
fun NoteDaoImpl.getWeathersList(pattern: String): List<ImageEntity> {
    val query = RoomSQLiteQuery.acquire(
        "select * from t_image where t_note_id>=0 and (t_name like ?1 or t_content like ?1) order by t_date desc", 1)
    query.bindString(1, pattern)
    return SearchHotQuery(this, query, 1).call() as List<ImageEntity>
}
