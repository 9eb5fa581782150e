/*
 * Reads trip plans from Room, stores a plan bean's flights, trains and hotels, and builds the
 * flows that callers observe. Both observe methods wrap flows defined elsewhere. They print and
 * swallow upstream errors with catch and run upstream work on Dispatchers.IO. The plan DAO is
 * fetched when the repository is constructed, while the saver and schedule repository are created
 * on first use.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.backup.ScheduleRepository
import app.backup.TripPlanQueryCallable
import datasource.TripPlanSaver
import app.backup.TripPlanDaoImpl
import app.city.flow.TransformingFlow
import app.trip.net.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.TripPlanWithTips
import com.seldevex.datasource.remote.dto.PlanBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class TripPlanRepository {
    /**
     * JvmName renames the generated getter so it does not clash with getTripPlanDataSource below,
     * which returns the same lazy instance.
     */
    @get:JvmName("tripPlanDataSourceLazy")
    val tripPlanDataSource: TripPlanSaver by lazy { TripPlanSaver() }
    private val scheduleDao: ScheduleRepository by lazy { ScheduleRepository() }
    /**
     * Read at construction, so a null database instance makes constructing the repository throw
     * NullPointerException.
     */
    val tripPlanDao: TripPlanDaoImpl = AppDatabase.instance?.getTripPlanDao()!!

    fun getTripPlanDataSource(): TripPlanSaver {
        return tripPlanDataSource
    }

    suspend fun loadTripPlans(uid:String,filterEndTime:Boolean): List<TripPlanWithTips> {
        val query = RoomSQLiteQuery.acquire("select * from t_trip_plan where uid=? order by start_time ", 1)
        query.bindString(1, uid)
        val signal = androidx.room.util.createCancellationSignal()
        val plans: List<TripPlanWithTips> =
            CoroutinesRoom.execute(tripPlanDao.db, true, signal, TripPlanQueryCallable(tripPlanDao, query, 0)) as List<TripPlanWithTips>
        var list = plans.toMutableList()
        if (filterEndTime) {
            // keep only the plans that have not ended yet
            list = list.filter { System.currentTimeMillis()<=it.tripPlan.endTime }.toMutableList()
        }
        return list
    }

    suspend fun saveSchedules(planBean: PlanBean): Boolean {
        if (planBean.flights.isNotEmpty()){
            scheduleDao.saveFlights(planBean.flights)
        }
        if (planBean.trains.isNotEmpty()){
            scheduleDao.saveTrains(planBean.trains)
        }
        if (planBean.hotels.isNotEmpty()){
            scheduleDao.saveHotels(planBean.hotels)
        }
        // Returns true if any of the three lists had entries, so hotels alone give true. All three
        // empty gives false, and nothing is written.
        return !(planBean.flights.isEmpty() && planBean.trains.isEmpty() && planBean.hotels.isEmpty())
    }

    fun observeTrip(tripId:Long,fetchNetwork:Boolean): Flow<ApiResult<*>> {
        // tripId is passed for both id parameters of PlanTipsFlow. An upstream error is printed
        // and ends the flow without emitting a result.
        return PlanTipsFlow(fetchNetwork,this,tripId,tripId).catch { it?.printStackTrace() }.flowOn(Dispatchers.IO).flowOn(Dispatchers.IO) as Flow<ApiResult<*>>
    }

    fun observeTripPlans(uid:String):Flow<ApiResult<*>>{
        return (
                    TransformingFlow {
                        // Forwards every value of a local-first flow keyed by uid into this
                        // collector, with the cache enabled and a remote fetch not forced.
                        LocalFirstFetchFlow(
                            forceRemote = false,
                            repository = this@TripPlanRepository,
                            key = uid,
                            useCache = true,
                            endpoint = uid).collect(this)
                    }
                ).catch { it?.printStackTrace() }.flowOn(Dispatchers.IO).flowOn(Dispatchers.IO) as Flow<ApiResult<*>>
    }

    /**
     * Stores the new [plan] on the device and then sends it to the server (the plans repository's
     * createAndUpdateTripPlan); emits the local id as a success.
     */
    suspend fun saveTripPlan(plan: com.seldevex.datasource.local.entities.TripPlanEntity): Flow<ApiResult<*>> =
        com.seldevex.datasource.repos.TripPlanRepository().createAndUpdateTripPlan(plan, plan, plan)
}
