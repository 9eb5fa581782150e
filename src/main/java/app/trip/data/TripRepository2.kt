package app.trip.data

import app.report.BookmarkDao
import com.seldevex.datasource.local.AppDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.backup.ScheduleRepository
import app.backup.ScheduleRepository2
import app.backup.TripTipsQueryCallable
import app.backup.DeleteByRowIdCallable
import app.data.room.DaoCallable
import com.seldevex.datasource.repos.flowOnIo
import app.trip.TripTipsVo
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TripDestinationCity
import com.seldevex.datasource.local.entities.TripTipsEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class TripRepository2 {
    val mDestMainDao: Lazy<Unit> = lazy { }
    val dao: BookmarkDao

    init {
        lazy { }
        // Throws NullPointerException during construction if AppDatabase.instance or bookmarkDao()
        // is null.
        dao = AppDatabase.instance?.getBookmarkDao()!!
    }

    /**
     * The `!!` makes construction throw if `AppDatabase.instance` is null, while `cityDao` and
     * `syncDao` simply stay null.
     */
    val tipsDao = AppDatabase.instance?.getTripTipsDao()!!
    val cityDao = AppDatabase.instance?.getDestinationCityDao()
    /**
     * Created on first access. `insertDaoLazy` must yield a `ScheduleRepository2` and
     * `linkDaoLazy` a `ScheduleRepository`, or the casts below throw `ClassCastException`.
     */
    val insertDaoLazy = lazy(DependencyFactory(11))
    val linkDaoLazy = lazy(DependencyFactory(12))
    val syncDao = AppDatabase.instance?.getDestinationDao()

    /** The bookmarks kept on the device, made on first use. */
    val lazyInit: Lazy<app.backup.BookmarkRepository> = lazy { app.backup.BookmarkRepository() }
    
    fun getInsertDao(): ScheduleRepository2 = insertDaoLazy.value as ScheduleRepository2
    
    suspend fun insertTipsWithCities(
        userId: String, 
        dest: Int, 
        destName: String,
        travelName: String,
        cities: List<TripDestinationCity>
    ): TripTipsEntity {
        val tipsId = UserSession.getRepository().nextId(2)
        val tripTips = TripTipsEntity(tipsId, userId, dest, destName, travelName, System.currentTimeMillis())
        // The tips row is written before the cities, and each city gets the new id first.
        getInsertDao().insertTripTips(tripTips)
        val linkDao = linkDaoLazy.value as ScheduleRepository
        // Every destination city is bound to the new tips before it is saved
        for (city in cities) {
            city.tipsId = tipsId
        }
        val linkCityDao = linkDao.destinationCityDao
        // With no link city DAO, the cities are not saved but the tips entity is still returned.
        if (linkCityDao != null) {
            CoroutinesRoom.execute(linkCityDao.database, true, DaoCallable(linkCityDao, cities, 8))
        }
        return tripTips
    }

    suspend fun queryTipsByUid(uid: String): List<TripTipsVo> {
        val dao = tipsDao
        // The second argument is the number of `?` placeholders and must match the binds. Results
        // come newest first and only with `t_delete` equal to zero.
        val query = RoomSQLiteQuery.acquire(
            "select * from t_trip_tips  where t_trip_tips.uid=? and  t_delete=0 order by create_time desc",
            1
        )
        query.bindString(1, uid)
        val signal = androidx.room.util.createCancellationSignal()
        val entities: List<TripTipsEntity> =
            CoroutinesRoom.execute(dao.database, true, signal, TripTipsQueryCallable(dao, query, 1)) as List<TripTipsEntity>
        return entities.map { TripTipsVo("", it.tipsId, it, 3) }
    }

    fun observeTipsByUid(uid: String, connected: Boolean) = flowOnIo(
        flow {
            emit(queryTipsByUid(uid))
        }.catch { throw it }
    )

    fun observeTipsById(tipsId: Long) = flowOnIo(
        flow {
            emitAll(tipsDao.observeTipsAndCities(tipsId))
        }.catch { throw it }
    )

    /**
     * Gives the guides made before sign-in (uid still empty) to the user [uid]
     * ("update t_trip_tips set uid=? where uid=''"); returns the number of rows changed.
     */
    suspend fun assignToUser(uid: String): Int =
        CoroutinesRoom.execute(tipsDao.database, true, DaoCallable(tipsDao, uid, 15)) as Int

    /** Removes the guide's row ("delete from t_trip_tips where tips_id =?"); returns the rows removed. */
    suspend fun deleteById(tipsId: Long): Int =
        CoroutinesRoom.execute(tipsDao.database, true, DeleteByRowIdCallable(tipsDao, tipsId, 1)) as Int

    /** The guide's places counted per day, with the day's city ([DestinationBaseStatistics] rows). */
    suspend fun getBaseStatistics(tipsId: Long): List<*> = getInsertDao().getDayCounts(tipsId)
}
