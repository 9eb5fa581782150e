/*
 * Reads a trip's schedule destinations from Room and emits them, then, only when the device is
 * online and the local rows are empty, fetches them remotely, stores them and emits a fresh local
 * read. Errors never escape: each failing step becomes an ApiErrors result, and the local read's
 * error is emitted only at the end.
 */
package com.seldevex.datasource.repos

import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import logging.DebugLog
import com.blankj.utilcode.util.NetworkUtils
import app.trip.net.ApiErrors
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import common.ResultChecks
import app.trip.net.ApiHelper
import kotlinx.coroutines.flow.FlowCollector
import java.net.ConnectException
import api.ApiClient
import app.backup.ScheduleDestQueryCallable as ScheduleDestCallable

internal suspend fun TripTipsRepository.getTipsByTripIdFlow(
    collector: FlowCollector<ApiResult<List<ScheduleDestEntity>>>,
    tripId: Long,
    uid: Long,
) {
    // Holds either a success with rows ordered by day, then t_sort, or the error result from
    // ApiErrors.fromException.
    val local = try {
        // If the dao is null, list stays null; unless checkResult throws first, list!! then throws
        // and the catch turns it into the local error result.
        val dao = scheduleDestDao
        val list = if (dao != null) {
            val query = RoomSQLiteQuery.acquire(
                "select * from t_schedule_destination where tips_id=? order by  day,t_sort",
                1
            )
            // SQLite arguments are 1-based, so tripId fills the single tips_id placeholder.
            query.bindLong(1, tripId)
            val signal = androidx.room.util.createCancellationSignal()
            // The query runs outside a transaction and can be cancelled through the signal; the
            // untyped result is cast to the entity list.
            CoroutinesRoom.execute(dao.db, false, signal, ScheduleDestCallable(dao, query, 0)) as List<ScheduleDestEntity>
        } else {
            null
        }
        ResultChecks.checkResult(list)
        ApiSuccess(list!!)
    } catch (e: Exception) {
        ApiErrors.fromException(e, "local", 500, "查询数据异常")
    }
    // Example: online, connected, local success with 0 rows gives true; the same with 3 rows gives
    // false, so no remote call is made.
    val print = ConnectivityChecker.isOnline() && NetworkUtils.isConnected() &&
            local is ApiSuccess && local.data.isEmpty()
    // Phase 1: emit local result
    if (local is ApiSuccess) {
        if (local.data.isNotEmpty()) {
            DebugLog.log("--------emit local list---------->")
        } else {
            DebugLog.log("--------emit local---------->")
        }
        // Both empty and non-empty successes are emitted here; an error result is held back until
        // the end.
        collector.emit(local)
    }
    // Phase 2: fetch remote only when online and local is empty
    if (print) {
        val remote = try {
            // The remote request is keyed by tripId, matching the local query.
            val response = ApiClient.getService().fetchTipsByTripId(tripId)
            ApiHelper.toResult(response)
        } catch (e: Exception) {
            // Both branches use code 500; a ConnectException gets its own message and every other
            // exception shares the generic one.
            ApiErrors.fromException(
                e,
                500,
                if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
            )
        }

        // Logged whether the remote call succeeded or not.
        DebugLog.log("--------should fetch---------->")
        // Phase 3: persist only when remote returns a success result
        if (remote is ApiSuccess) {
            // If saving reports false, nothing more is emitted from the remote phase.
            val shouldSave = statisticsDao().getInsertDao().saveScheduleDests(remote.data)
            if (shouldSave) {
                DebugLog.log("--------save and query---------->")
                // Re-reading with the same query makes the emitted rows follow the stored day and
                // t_sort order rather than the server's order.
                val afterSave = try {
                    val dao = scheduleDestDao
                    val list = if (dao != null) {
                        val query = RoomSQLiteQuery.acquire(
                            "select * from t_schedule_destination where tips_id=? order by  day,t_sort",
                            1
                        )
                        query.bindLong(1, tripId)
                        val signal = androidx.room.util.createCancellationSignal()
                        CoroutinesRoom.execute(dao.db, false, signal, ScheduleDestCallable(dao, query, 0)) as List<ScheduleDestEntity>
                    } else {
                        null
                    }
                    ResultChecks.checkResult(list)
                    ApiSuccess(list!!)
                } catch (e: Exception) {
                    ApiErrors.fromException(e, "local", 500, "查询数据异常")
                }
                // Emitted whether the re-read succeeded or produced an error result.
                collector.emit(afterSave)
            }
        }
    }
    // Local may be emitted a second time here, depending on ApiHelper.isFailure.
    if (ApiHelper.isFailure(local)) {
        // A local error always skips the remote phase because that phase requires a local success,
        // so the error reaches the collector only here.
        collector.emit(local)
    }
}
