/*
 * Serves trip plans as cold flows of ApiResult that read the local Room database first, emit what
 * they find, then, when the device is online and a per-method condition holds, fetch from the
 * remote API, store the response through TripPlanSaver or the schedule data source, and re-query
 * to emit the refreshed rows. Each read flow decides whether to fetch from the local result before
 * emitting anything. It then emits a local success first, any refreshed result next, and a local
 * failure last. Local reads go through tripPlanDao, either as raw queries run with CoroutinesRoom
 * and TripPlanQueryCallable or through loadPlanTips. Create and delete call the API directly and
 * keep the local copy in step with the server's answer.
 */
package com.seldevex.datasource.repos

import app.trip.net.ApiErrors
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.PlanTips
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.datasource.local.entities.TripPlanWithTips
import com.seldevex.datasource.remote.dto.PlanBean
import app.backup.ScheduleRepository as LocalScheduleDataSource
import app.backup.TripPlanDaoImpl as TripPlanDao
import app.backup.TripPlanQueryCallable
import datasource.TripPlanSaver
import app.trip.net.ApiHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import network.ApiProvider
import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import logging.DebugLog
import com.blankj.utilcode.util.NetworkUtils
import java.net.ConnectException

class TripPlanRepository {

    val mTripPlanDataSource: TripPlanSaver by lazy {
        TripPlanSaver()
    }
    /**
     * Resolved eagerly at construction, unlike the two lazy fields, so AppDatabase.instance must
     * already be set or constructing the repository throws NullPointerException.
     */
    val tripPlanDao: TripPlanDao = AppDatabase.instance?.getTripPlanDao()!!
    val mLocalTravelScheduleDataSource: LocalScheduleDataSource by lazy {
        LocalScheduleDataSource()
    }

    /**
     * Emits unexpired plans for uid from the database and fetches from the server only when the
     * local read failed. Exceptions escaping the flow body are printed by catch, and the flow then
     * completes without emitting.
     */
    fun getTripPlanList(uid: String) = flow<ApiResult<*>> {
        val local = try {
            val list = findLocalTripPlanList(uid, true)
            if (list != null) ApiSuccess(list) else ApiFailure(-1, "查无数据")
        } catch (e: Exception) {
            // An exception from the read becomes a result value instead of ending the flow, so the
            // fetch decision below still runs.
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }
        // Computed before anything is emitted, from the local result only. A remote fetch happens
        // only when the local read returned an ApiFailure.
        val shouldFetch = ConnectivityChecker.isNetworkAvailable() && NetworkUtils.isConnected() &&
                local is ApiFailure
        // Both branches emit the same value; only the log text tells a non-empty collection apart
        // from an empty list or a non-collection.
        if (local is ApiSuccess) {
            val data = local.data
            if (data is Collection<*> && data.isNotEmpty()) {
                DebugLog.log("--------emit local list---------->")
                emit(local)
            } else {
                DebugLog.log("--------emit local---------->")
                emit(local)
            }
        }
        if (shouldFetch) {
            val remote = try {
                // ConnectException gets its own message and any other exception gets a generic
                // one, but neither is emitted, because only an ApiSuccess is acted on below.
                ApiHelper.toResult(ApiProvider.api().fetchTripPlanList(uid))
            } catch (e: Exception) {
                val message = if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
                ApiErrors.fromException(e, 500, message)
            }
            DebugLog.log("--------should fetch---------->")
            if (remote is ApiSuccess) {
                // The save result, not the remote response, gates the refresh: if the saver
                // returns an empty collection, nothing more is emitted from this branch.
                val saved = mTripPlanDataSource.save(remote.data as List<TripPlanEntity>)
                if (saved.isNotEmpty()) {
                    DebugLog.log("--------save and query---------->")
                    val refreshed = try {
                        // Re-reads with the same expiry filter, so the emitted list contains only
                        // stored plans that have not yet ended, including the ones just saved.
                        val list = findLocalTripPlanList(uid, true)
                        if (list != null) ApiSuccess(list) else ApiFailure(-1, "查无数据")
                    } catch (e: Exception) {
                        ApiErrors.fromException(e, "local", 500, "查询数据异常")
                    }
                    emit(refreshed)
                }
            }
        }
        // Example: a throwing local read yields a failure and triggers a fetch when online. If the
        // save stores rows, the refreshed list is emitted first and this failure second.
        if (ApiHelper.isFailure(local)) {
            emit(local)
        }
    }.catch { it.printStackTrace() }.flowOnIo().flowOnIo()

    /**
     * 是否强制检查，是否在已经下载了
     */
    fun findTripPlan(id: Long, forceRefresh: Boolean) = flow<ApiResult<*>> {
        // A null result from loadPlanTips becomes ApiFailure(-1), so missing tips count as a
        // failure in the fetch condition below.
        val local = try {
            val tips = tripPlanDao.loadPlanTips(id)
            if (tips != null) ApiSuccess(tips) else ApiFailure(-1, "查无数据")
        } catch (e: Exception) {
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }
        // Fetches only when forceRefresh is false, the device is online, and the tips are either
        // missing or report notDetails(). Because || short-circuits, the cast to ApiSuccess is
        // reached only when local is not an ApiFailure.
        val shouldFetch = !forceRefresh && ConnectivityChecker.isNetworkAvailable()
                && NetworkUtils.isConnected() && (local is ApiFailure ||
                ((local as ApiSuccess).data as PlanTips).notDetails())
        if (local is ApiSuccess) {
            val data = local.data
            if (data is Collection<*> && data.isNotEmpty()) {
                DebugLog.log("--------emit local list---------->")
                emit(local)
            } else {
                DebugLog.log("--------emit local---------->")
                emit(local)
            }
        }
        if (shouldFetch) {
            val remote = try {
                ApiHelper.toResult(ApiProvider.api().fetchPlanDetail(id))
            } catch (e: Exception) {
                val message = if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
                ApiErrors.fromException(e, 500, message)
            }
            DebugLog.log("--------should fetch---------->")
            if (remote is ApiSuccess) {
                // 保存本地数据库
                val saved = saveTripSchedule(remote.data as PlanBean)
                // saveTripSchedule returns false when the plan has no flights, trains or hotels,
                // and in that case no refreshed tips are emitted.
                if (saved) {
                    DebugLog.log("--------save and query---------->")
                    val refreshed = try {
                        val tips = tripPlanDao.loadPlanTips(id)
                        if (tips != null) ApiSuccess(tips) else ApiFailure(-1, "查无数据")
                    } catch (e: Exception) {
                        ApiErrors.fromException(e, "local", 500, "查询数据异常")
                    }
                    emit(refreshed)
                }
            }
        }
        if (ApiHelper.isFailure(local)) {
            emit(local)
        }
    }.catch { it.printStackTrace() }.flowOnIo().flowOnIo()

    suspend fun findLocalTripPlanList(uid: String, filterExpired: Boolean): List<TripPlanWithTips> {
        // The second argument to acquire is the number of bind placeholders, here the single uid
        // bound at index 1.
        val query = RoomSQLiteQuery.acquire("select * from t_trip_plan where uid=? order by start_time ", 1)
        query.bindString(1, uid)
        val signal = androidx.room.util.createCancellationSignal()
        // Runs the callable in a transaction with a cancellation signal, so Room can cancel the
        // query if the calling coroutine is cancelled.
        val result = CoroutinesRoom.execute(tripPlanDao.db, true, signal, TripPlanQueryCallable(tripPlanDao, query, 0))
        val list = (result as Collection<TripPlanWithTips>).toMutableList()
        if (filterExpired) {
            // Keeps plans whose end time has not passed: with the clock at 1000 ms, a plan ending
            // at 1000 is kept and one ending at 999 is dropped.
            return list.filter {
                System.currentTimeMillis() <= it.tripPlan.endTime
            }.toMutableList()
        }
        return list
    }

    /**
     * Writes each non-empty list from the remote plan into local schedule storage and reports
     * whether there was anything to write.
     */
    private suspend fun saveTripSchedule(planBean: PlanBean): Boolean {
        if (planBean.flights.isNotEmpty()) {
            mLocalTravelScheduleDataSource.saveFlights(planBean.flights)
        }
        if (planBean.trains.isNotEmpty()) {
            mLocalTravelScheduleDataSource.saveTrains(planBean.trains)
        }
        if (planBean.hotels.isNotEmpty()) {
            mLocalTravelScheduleDataSource.saveHotels(planBean.hotels)
        }
        // Example: no flights, two trains and no hotels saves only the trains and returns true.
        // Three empty lists save nothing and return false.
        return !planBean.flights.isEmpty()
                || !planBean.trains.isEmpty()
                || !planBean.hotels.isEmpty()
    }

    fun getTripPlanHistoryList(
        forceRefresh: Boolean,
        uid: String,
        userId: String
    ) = flow<ApiResult<*>> {
        val local = try {
            val query = RoomSQLiteQuery.acquire("select * from t_trip_plan where uid=? order by start_time desc", 1)
            query.bindString(1, uid)
            val signal = androidx.room.util.createCancellationSignal()
            // Ordered by start time, newest first, and with no expiry filter, so past plans are
            // included in the history.
            val list = CoroutinesRoom.execute(tripPlanDao.db, true, signal, TripPlanQueryCallable(tripPlanDao, query, 4))
            if (list != null) ApiSuccess(list) else ApiFailure(-1, "查无数据")
        } catch (e: Exception) {
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }
        // Unlike getTripPlanList, forceRefresh triggers a fetch even after a successful local
        // read, so local rows are emitted first and refreshed rows second.
        val shouldFetch = ConnectivityChecker.isNetworkAvailable()
                && NetworkUtils.isConnected() &&
                (local is ApiFailure || forceRefresh)
        if (local is ApiSuccess) {
            val data = local.data
            if (data is Collection<*> && data.isNotEmpty()) {
                DebugLog.log("--------emit local list---------->")
                emit(local)
            } else {
                DebugLog.log("--------emit local---------->")
                emit(local)
            }
        }
        if (shouldFetch) {
            val remote = try {
                // The remote list is requested by userId, while the local read and the re-query
                // filter by uid.
                ApiHelper.toResult(ApiProvider.api().fetchTripPlanList(userId))
            } catch (e: Exception) {
                val message = if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
                ApiErrors.fromException(e, 500, message)
            }
            DebugLog.log("--------should fetch---------->")
            if (remote is ApiSuccess) {
                val saved = mTripPlanDataSource.save(remote.data as List<TripPlanEntity>)
                if (saved.isNotEmpty()) {
                    DebugLog.log("--------save and query---------->")
                    val refreshed = try {
                        val query = RoomSQLiteQuery.acquire(
                            "select * from t_trip_plan where uid=? order by start_time desc",
                            1
                        )
                        query.bindString(1, uid)
                        val signal = androidx.room.util.createCancellationSignal()
                        val list = CoroutinesRoom.execute(
                            tripPlanDao.db, true, signal,
                            TripPlanQueryCallable(tripPlanDao, query, 4)
                        )
                        if (list != null) ApiSuccess(list) else ApiFailure(-1, "查无数据")
                    } catch (e: Exception) {
                        ApiErrors.fromException(e, "local", 500, "查询数据异常")
                    }
                    emit(refreshed)
                }
            }
        }
        if (ApiHelper.isFailure(local)) {
            emit(local)
        }
    }.catch { it.printStackTrace() }.flowOnIo().flowOnIo()

    fun getTripPlanList2(uid: String, userId: String) = flow<ApiResult<*>> {
        val local = try {
            val query = RoomSQLiteQuery.acquire("select * from t_trip_plan where uid=? order by start_time ", 1)
            query.bindString(1, uid)
            val signal = androidx.room.util.createCancellationSignal()
            val list = CoroutinesRoom.execute(tripPlanDao.db, true, signal, TripPlanQueryCallable(tripPlanDao, query, 1))
            if (list != null) ApiSuccess(list) else ApiFailure(-1, "查无数据")
        } catch (e: Exception) {
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }
        // 直接拉取
        val shouldFetch = ConnectivityChecker.isNetworkAvailable() &&
                NetworkUtils.isConnected() && (local is ApiFailure || true)
        if (local is ApiSuccess) {
            val data = local.data
            if (data is Collection<*> && data.isNotEmpty()) {
                DebugLog.log("--------emit local list---------->")
                emit(local)
            } else {
                DebugLog.log("--------emit local---------->")
                emit(local)
            }
        }
        // The condition above reduces to the two connectivity checks, so any online collection
        // fetches, even after a successful local read.
        if (shouldFetch) {
            val remote = try {
                // Finds the most recently created plan for userId, outside a transaction, so the
                // server is asked only for plans created since that time.
                val query = RoomSQLiteQuery.acquire(
                    "select * from t_trip_plan where uid=? order by create_time desc limit 1",
                    1
                )
                query.bindString(1, userId)
                val signal = androidx.room.util.createCancellationSignal()
                val lastPlan = CoroutinesRoom.execute(
                    tripPlanDao.db, false, signal,
                    TripPlanQueryCallable(tripPlanDao, query, 3)
                ) as TripPlanEntity?
                val createTime = lastPlan?.createTime ?: 0L
                // With no stored plan, createTime falls back to 0L and is passed as the since
                // value.
                ApiHelper.toResult(ApiProvider.api().fetchTripPlanListSince(userId, createTime))
            } catch (e: Exception) {
                val message = if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
                ApiErrors.fromException(e, 500, message)
            }
            DebugLog.log("--------should fetch---------->")
            if (remote is ApiSuccess) {
                val saved = mTripPlanDataSource.save(remote.data as List<TripPlanEntity>)
                if (saved.isNotEmpty()) {
                    DebugLog.log("--------save and query---------->")
                    val refreshed = try {
                        val query = RoomSQLiteQuery.acquire(
                            "select * from t_trip_plan where uid=? order by start_time ",
                            1
                        )
                        query.bindString(1, uid)
                        val signal = androidx.room.util.createCancellationSignal()
                        val list = CoroutinesRoom.execute(
                            tripPlanDao.db, true, signal,
                            TripPlanQueryCallable(tripPlanDao, query, 1)
                        )
                        if (list != null) ApiSuccess(list) else ApiFailure(-1, "查无数据")
                    } catch (e: Exception) {
                        ApiErrors.fromException(e, "local", 500, "查询数据异常")
                    }
                    emit(refreshed)
                }
            }
        }
        if (ApiHelper.isFailure(local)) {
            emit(local)
        }
    }.catch { it.printStackTrace() }.flowOnIo().flowOnIo()

    /**
     * 新增或更新计划
     * @param entity 存本地用的TripPlanEntity
     * @param params 存数据库用的TripPlanEntity
     * @param localParams 存数据库用的TripPlanEntity
     */
    suspend fun createAndUpdateTripPlan(
        entity: TripPlanEntity,
        params: TripPlanEntity,
        localParams: TripPlanEntity
    ) = flow<ApiResult<*>> {
        // The local insert runs first and regardless of connectivity, so the offline path and the
        // remote-success path both emit the local id. The flow is cold, so neither the insert nor
        // the request runs until it is collected.
        val tripId = mTripPlanDataSource.insert(entity)
        // 直接返回本地id
        if (!ConnectivityChecker.isNetworkAvailable() || !NetworkUtils.isConnected()) {
            emit(ApiSuccess(tripId))
            return@flow
        }
        try {
            val response = ApiProvider.api().createTripPlan(params)
            // A response that is unsuccessful or has null data emits nothing on this path, and the
            // flow completes without a result.
            if (response.success && response.data != null) {
                emit(ApiSuccess(tripId))
                return@flow
            }
            // 远程保存失败后的处理
            localParams.planId
            ArrayList<Any>()
            Json.serializersModule.serializer<TripPlanEntity>()
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception from the API call is emitted as a failure result, and the row inserted
            // above stays in the database.
            emit(ApiErrors.fromException(e, 500, if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"))
            localParams.planId
            ArrayList<Any>()
            Json.serializersModule.serializer<TripPlanEntity>()
        }
    }.catch { it.printStackTrace() }.flowOnIo()

    suspend fun deleteTripPlan(entity: TripPlanEntity) = flow<ApiResult<*>> {
        // Records that emit has been called, so an exception thrown by emit itself is rethrown
        // instead of triggering a second emit from the catch block.
        var emitting = false
        try {
            // The local row is deleted only after the server returns success with data == true.
            // Any failure or exception emits ApiFailure and leaves the local copy in place.
            val response = ApiProvider.api().deleteTripPlan(entity.planId)
            if (!ConnectivityChecker.isNetworkAvailable() || !NetworkUtils.isConnected() ||
                !response.success || response.data != true
            ) {
                emitting = true
                emit(ApiFailure())
                return@flow
            }
            // The delete and the notification happen before the success emit, so a collector that
            // receives ApiSuccess sees the local row already removed.
            mTripPlanDataSource.delete(entity)
            ApiProvider.notifyChanged()
            emitting = true
            emit(ApiSuccess(Unit))
        } catch (e: Exception) {
            if (emitting) throw e
            e.printStackTrace()
            emit(ApiFailure())
        }
    }.catch { it.printStackTrace() }.flowOnIo()
}
