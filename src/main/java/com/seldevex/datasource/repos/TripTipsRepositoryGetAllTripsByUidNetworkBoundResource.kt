/*
 * Streams the trip tips for a key as a flow. It first reads the local tips and emits them if the
 * read succeeds, then may sync with the server and emit a fresh read of the local store. The
 * server request uses the uid and the creation time of that uid's newest local tips row. Returned
 * trips are saved to the tips table, and their destination cities are saved when a city DAO
 * exists. A failed local read is emitted last, after any refreshed data, and a failed or empty
 * remote result emits nothing.
 */
package com.seldevex.datasource.repos

import app.trip.net.ApiErrors
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import api.ApiClient
import app.data.room.DaoCallable
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.entities.TripWithDestinationCity
import app.backup.TripTipsQueryCallable as TipsQueryCallable
import java.net.ConnectException
import app.trip.net.ApiHelper
import kotlinx.coroutines.flow.FlowCollector
import com.seldevex.datasource.local.entities.TripTipsEntity
import app.trip.net.ApiFailure
import app.trip.net.ApiSuccess
import logging.DebugLog
import com.blankj.utilcode.util.NetworkUtils

internal class TripTipsRepositoryGetAllTripsByUidNetworkBoundResource(
    private val forceRefresh: Boolean,
    private val repository: TripTipsRepository,
    private val key: String,
    private val uid: String,
) {
    suspend fun FlowCollector<Any?>.invokeSuspend(): Unit {
        // A failed read becomes an error value instead of ending the flow, and a null list becomes
        // ApiFailure(-1).
        val local = try {
            val tips = repository.findLocalTripTips(key)
            if (tips != null) ApiSuccess(tips) else ApiFailure(-1, "查无数据")
        } catch (e: Exception) {
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }
        // Fetch remotely only when allowed and online, and the local list is empty or a refresh is forced.
        val shouldFetch = ConnectivityChecker.isSyncEnabled() && NetworkUtils.isConnected() &&
            (local is ApiSuccess<*> && (local.data as List<*>).isEmpty() || forceRefresh)
        // Only a successful local read is emitted here, even when its list is empty. A failed read
        // waits until the end of the method.
        if (local is ApiSuccess<*>) {
            var name: String = "--------emit local---------->"
            val data = local.data
            // The two log labels differ only in whether the data is a non-empty collection.
            if (data is Collection<*> && data.isNotEmpty()) {
                name = "--------emit local list---------->"
            }
            DebugLog.log(name)
            emit(local)
        }
        if (shouldFetch) {
            val result = try {
                val dao = repository.tripTipsDataSource
                // The query sorts by create_time descending with limit 1, so it picks the newest
                // row for this uid. It has one bind argument.
                val query = RoomSQLiteQuery.acquire(
                    "select * from t_trip_tips where uid=? order by create_time desc limit 1",
                    1
                )
                query.bindString(1, uid)
                val signal = androidx.room.util.createCancellationSignal()
                // This read runs outside a transaction (false) and can be cancelled. When no row
                // exists it returns null, so the time sent to the server falls back to 0.
                val latest = CoroutinesRoom.execute(dao.database, false, signal, TipsQueryCallable(dao, query, 2)) as TripTipsEntity?
                // Passes the newest local tips' creation time, or 0 when there is none.
                ApiHelper.toResult(ApiClient.scheduleService().fetchTrips(uid, latest?.createTime ?: 0L))
            } catch (e: Exception) {
                // Any exception from the query or the request becomes an error value with code
                // 500, and a ConnectException gets its own message. This error is never emitted.
                ApiErrors.fromException(e, 500, if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试")
            }
            DebugLog.log("--------should fetch---------->")
            // A failed result is dropped without emitting anything.
            if (result is ApiSuccess<*>) {
                @Suppress("UNCHECKED_CAST")
                val trips = result.data as List<TripWithDestinationCity>
                if (trips.isNotEmpty()) {
                    val dao = repository.tripTipsDataSource
                    // The tips entity of each trip is written inside a transaction (true).
                    CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, trips.map { it.tripTips }, 14))
                    val cityDao = repository.cityDao
                    if (cityDao != null) {
                        // Each trip carries a list of cities, and these lists are flattened into
                        // one list for a single insert.
                        cityDao.insertCities(trips.map { it.destinationCity }.flatten())
                    }
                    DebugLog.log("--------save and query---------->")
                    // Reads the store again by the same key, so the emitted value shows what was
                    // just saved. Errors are mapped the same way as in the first read.
                    val refreshed = try {
                        val tips = repository.findLocalTripTips(key)
                        if (tips != null) ApiSuccess(tips) else ApiFailure(-1, "查无数据")
                    } catch (e: Exception) {
                        ApiErrors.fromException(e, "local", 500, "查询数据异常")
                    }
                    emit(refreshed)
                }
            }
        }
        // Emitting the local failure last means a successful sync is seen before the error.
        if (ApiHelper.isFailure(local)) {
            emit(local)
        }
    }
}
