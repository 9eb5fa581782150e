package app.entity

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.seldevex.datasource.local.entities.RoadBookEntity
import java.util.concurrent.Callable

/**
 * Runs a bound select on t_road_book once and maps its rows to [RoadBookEntity], the route read
 * back from its JSON column through the DAO's [ListConverters], and gives the list of rows (the
 * road book repositories use kind 1). The query is released after the read.
 */
class RoadBookQueryCallable(
    private val dao: RoadBookDaoImpl,
    private val roomQuery: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<List<RoadBookEntity>> {

    override fun call(): List<RoadBookEntity> {
        val cursor = query(dao.db, roomQuery, false, null)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val bookIdIndex = getColumnIndexOrThrow(cursor, "book_id")
            val routeIndex = getColumnIndexOrThrow(cursor, "route")
            val uidIndex = getColumnIndexOrThrow(cursor, "uid")
            val coverIndex = getColumnIndexOrThrow(cursor, "cover_url")
            val titleIndex = getColumnIndexOrThrow(cursor, "title")
            val createIndex = getColumnIndexOrThrow(cursor, "createTime")
            val updateIndex = getColumnIndexOrThrow(cursor, "updateTime")
            val list = ArrayList<RoadBookEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val json = if (cursor.isNull(routeIndex)) null else cursor.getString(routeIndex)
                val route = dao.routeConverters().jsonToRoutes(json)
                    ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<com.seldevex.datasource.local.entities.RoadBookRoute>', but it was NULL.")
                list.add(
                    RoadBookEntity(
                        cursor.getLong(idIndex), cursor.getString(bookIdIndex), route, cursor.getString(uidIndex),
                        cursor.getString(coverIndex), cursor.getString(titleIndex), cursor.getLong(createIndex),
                        cursor.getLong(updateIndex)
                    )
                )
            }
            return list
        } finally {
            cursor.close()
            roomQuery.release()
        }
    }
}
