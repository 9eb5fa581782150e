package app.mood.flow

import androidx.room.RoomSQLiteQuery
import app.entity.ImageEntity
import app.report.NoteDaoImpl
import app.report.SearchHotQuery

/**
 * The images whose place name (t_name) matches [pattern], a LIKE pattern, newest first: the place
 * search over the mood diary's images (the hot searches rank the same t_name). Runs on the
 * caller's thread.
 */
@Suppress("UNCHECKED_CAST")
fun NoteDaoImpl.getWeathersList(pattern: String): List<ImageEntity> {
    val query = RoomSQLiteQuery.acquire("select * from t_image where t_name like ? order by t_date desc", 1)
    query.bindString(1, pattern)
    return SearchHotQuery(this, query, 1).call() as List<ImageEntity>
}
