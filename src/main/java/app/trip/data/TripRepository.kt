package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import com.seldevex.datasource.local.AppDatabase

import app.data.room.DaoCallable
import app.backup.ScheduleRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import app.city.flow.TransformingFlow

class TripRepository {

    /**
     * Resolved on first access, and getScheduleDao always returns this one instance.
     */
    val scheduleRepositoryLazy: Lazy<ScheduleRepository> = lazy {
        ScheduleRepository()
    }
    /**
     * These call ScheduleRepository.get() on their own, each on first use.
     */
    private val flightDao by lazy { ScheduleRepository().flightDao }
    private val destDao by lazy { ScheduleRepository().destinationDao }
    /**
     * Read once at construction, so these are null if the database instance is not set yet, and
     * they stay null afterwards.
     */
    val imageDao = AppDatabase.instance?.getImageDao()
    val cityDao = AppDatabase.instance?.getDestinationCityDao()
    val tripTipsDao = AppDatabase.instance?.getTripTipsDao()

    private val tripPlanSource = lazy { app.backup.TripPlanRepository() }

    /** The trip plans kept on the device. */
    fun tripPlanDao(): app.backup.TripPlanRepository = tripPlanSource.value

    /** The schedule DAOs; the same as [getScheduleDao]. */
    val scheduleDao: ScheduleRepository
        @JvmName("scheduleDao") get() = scheduleRepositoryLazy.value

    fun getScheduleDao(): ScheduleRepository {
        return scheduleRepositoryLazy.value
    }

    fun observeByUid(uid: String): kotlinx.coroutines.flow.Flow<*> {
        val source = TransformingFlow { TripTipsQueryFlow(true, this@TripRepository, uid, uid)(this) }
        return source.catch { it.printStackTrace() }.flowOn(Dispatchers.IO).flowOn(Dispatchers.IO)
    }

    /**
     * Loads the destination cities of a tips entry; null when the DAO is unavailable.
     */
    suspend fun loadCities(tipsId: Long): List<*>? {
        // Returns null without querying when the schedule repository has no city DAO.
        val dao = getScheduleDao().destinationCityDao ?: return null
        val query = RoomSQLiteQuery.acquire("select * from t_destination_city where tips_id=?", 1)
        query.bindLong(1, tipsId)
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(
            dao.database,
            false,
            signal,
            DaoCallable(dao, query, 9)
        ) as List<*>?
    }

    /** The schedule destination with this content id; null when there is none or the DAO is unavailable. */
    suspend fun getScheduleDestination(contentId: Long) = ScheduleDestQuery(this, contentId).run()

    /** The schedule flight with this id; null when there is none or the DAO is unavailable. */
    suspend fun getScheduleFlight(flightId: Long) = ScheduleFlightQuery(this, flightId).run()
}
