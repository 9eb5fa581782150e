/*
 * Saves a place-extend row keyed by the pair tipsId and placeId. It first runs a non-transactional
 * lookup for a row with that pair. It then runs one of two callables in a Room transaction:
 * DaoCallable with the whole entity when no row is found, or a callable built from the entity's
 * content and the same pair when one exists.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.room.DaoCallable
import app.report.PlaceExtendQuery
import app.report.DeleteByRangeTask as PlaceExtendUpdateCallable
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.PlaceExtendEntity

class PlaceExtendRepository{
    /**
     * Resolved on first use, and throws NullPointerException if the database instance is still
     * null then.
     */
    private val placeExtendDao by lazy { AppDatabase.instance?.getPlaceExtendDao()!! }

    suspend fun savePlaceExtend(extendEntity: PlaceExtendEntity){
        val query = RoomSQLiteQuery.acquire("select * from t_place_extend where tipsId=? and placeId=?", 2)
        query.bindLong(1, extendEntity.tipsId)
        query.bindLong(2, extendEntity.placeId)
        val signal = androidx.room.util.createCancellationSignal()
        val extend = CoroutinesRoom.execute(placeExtendDao.db, false, signal, PlaceExtendQuery(placeExtendDao, query, 1))
        if (extend==null){
            CoroutinesRoom.execute(placeExtendDao.db, true, DaoCallable(placeExtendDao, extendEntity, 26))
        }else{
            CoroutinesRoom.execute(placeExtendDao.db, true,
                PlaceExtendUpdateCallable(placeExtendDao, extendEntity.content, extendEntity.tipsId,
                    extendEntity.placeId))
        }
    }
}
