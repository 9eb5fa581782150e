/*
 * Gives the flow builders a shared DAO and API client and writes a road book locally. With a null
 * entity, saveAndUpdate builds a new one with a generated bookId, the current uid and both
 * timestamps set to now. It inserts that entity and stores the returned row id. A non-null entity
 * is changed in place and updated. Either way the written entity is returned for the caller to
 * sync.
 */
package com.seldevex.datasource.repos

import com.seldevex.datasource.local.entities.RoadBookRoute
import androidx.room.CoroutinesRoom
import api.RoadBookApi
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.RoadBookEntity
import app.entity.RoadBookCallable as DaoQueryCallable
import app.entity.RoadBookDaoImpl as RoadBookDao

class RoadBookRepository {

    /**
     * AppDatabase.instance must be set before first access, or the !! throws. The DAO is resolved
     * once.
     */
    val roadBookDao: RoadBookDao by lazy { AppDatabase.instance?.getRoadBookDao()!! }

    val apiService: RoadBookApi by lazy { RoadBookApi() }

    suspend fun saveAndUpdate(
        entity: RoadBookEntity?,
        coverUrl: String,
        title: String,
        route: List<RoadBookRoute>
    ): RoadBookEntity {
        val isNewRoadBook = entity == null

        return if (isNewRoadBook) {
            RoadBookEntity(
                bookId = ConnectivityChecker.getIdGenerator().nextId(8).toString(),
                route = route,
                uid = ConnectivityChecker.getUid(),
                coverUrl = coverUrl,
                title = title,
                createTime = System.currentTimeMillis(),
                updateTime = System.currentTimeMillis(),
            ).also {
                // mode 0 inserts the entity and returns the new row id
                val newId = CoroutinesRoom.execute(roadBookDao.db, true, DaoQueryCallable(roadBookDao, it, 0))
                // The cast throws if the callable returns anything other than a Number.
                it.id = (newId as Number).toLong()
            }
        } else {
            // Route, coverUrl, title and updateTime are reassigned here.
            entity!!.also {
                it.route = route
                it.title = title
                it.coverUrl = coverUrl
                // The caller's own object is mutated, so its other references see the new values.
                it.updateTime = System.currentTimeMillis()

                // mode 1 updates the existing entity
                CoroutinesRoom.execute(roadBookDao.db, true, DaoQueryCallable(roadBookDao, it, 1))
            }
        }
    }
}
