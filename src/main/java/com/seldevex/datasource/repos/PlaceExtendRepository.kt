/*
 * Keeps one note per guide and place pair, and reads all notes of a guide through a hand-built
 * Room query.
 */
package com.seldevex.datasource.repos

import app.report.PlaceExtendDao
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.PlaceExtendEntity

class PlaceExtendRepository {
    /**
     * The DAO is resolved on first use, so a null database instance throws only then.
     */
    private val dao:PlaceExtendDao by lazy{ AppDatabase.instance!!.getPlaceExtendDao() }

    suspend fun save(data: PlaceExtendEntity) {
        // For an existing pair, only its content is overwritten; other fields of data are not
        // written.
        if (dao.query(data.tipsId,data.placeId) == null) {
            dao.insert(data)
        } else {
            dao.update(data.tipsId,data.placeId, data.content)
        }
    }

    /** The notes of every place of the guide [tipsId]. */
    suspend fun queryByTips(tipsId: Long): List<PlaceExtendEntity> {
        // Room's pooled query with one bind slot, which the next line fills.
        val query = androidx.room.RoomSQLiteQuery.acquire("select * from t_place_extend where tipsId=?", 1)
        query.bindLong(1, tipsId)
        @Suppress("UNCHECKED_CAST")
        return androidx.room.CoroutinesRoom.execute(dao.db, false, androidx.room.util.createCancellationSignal(),
            app.report.PlaceExtendQuery(dao, query, 0)) as List<PlaceExtendEntity>
    }
}
