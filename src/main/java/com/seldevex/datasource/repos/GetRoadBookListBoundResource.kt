/*
 * Loads a user's road books as a flow, first from the local t_road_book table ordered by
 * createTime descending, then from the server only when the local list is empty. A local success
 * is emitted at once, even when empty. When sync is enabled, the device is connected and that list
 * is empty, one remote page is fetched and inserted locally, and the table is queried again so the
 * collector sees stored rows. A remote failure is emitted as is. A failed local read skips the
 * network and is emitted last.
 */
package com.seldevex.datasource.repos

import app.trip.net.ApiErrors
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.entity.RoadBookCallable as CityInsertCallable
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.entities.RoadBookEntity
import app.entity.RoadBookQueryCallable as QueryCallable
import java.net.ConnectException
import app.trip.net.ApiHelper
import kotlinx.coroutines.flow.flow
import logging.DebugLog
import com.blankj.utilcode.util.NetworkUtils

internal fun getRoadBookListBoundResource(
    this_: RoadBookRepository,
    uid: String,
    fromTime: String,
    updateAt: Long,
    startRows: Int,
    isRefresh: Boolean
) = flow<ApiResult<List<RoadBookEntity>>> {
    // 1.查本地
    val localResult: ApiResult<List<RoadBookEntity>> = try {
        val dao = this_.roadBookDao
        // The second argument of acquire is the bind-parameter count, matching the single ? bound
        // to uid.
        val query = RoomSQLiteQuery.acquire("select *  from t_road_book where uid=? order by createTime desc", 1)
        query.bindString(1, uid)
        // The signal lets Room cancel the query when the collecting coroutine is cancelled.
        val signal = androidx.room.util.createCancellationSignal()
        val data = CoroutinesRoom.execute(dao.db, false, signal, QueryCallable(dao, query, 1))
        // A null query result becomes ApiFailure(-1), which never triggers the network fetch
        // below.
        if (data != null) ApiSuccess(data) else ApiFailure(-1, "查无数据")
    } catch (e: Exception) {
        // This failure is tagged "local" and is emitted only by the last line of the flow.
        ApiErrors.fromException(e, "local", 500, "查询数据异常")
    }

    // Example: sync on, connected, local ApiSuccess(emptyList()) gives true; a local list of three
    // rows gives false, so that list is the only emission.
    val shouldFetchFromNet =
        ConnectivityChecker.isSyncEnabled() && NetworkUtils.isConnected() && localResult is ApiSuccess && localResult.data.isEmpty()
    if (localResult is ApiSuccess) {
        if (localResult.data.isNotEmpty()) {
            DebugLog.log("--------emit local list---------->")
        } else {
            DebugLog.log("--------emit local---------->")
        }
        // An empty list is emitted too, so a collector may see it before the refreshed list
        // arrives.
        emit(localResult)
    }

    if (shouldFetchFromNet) {
        // 2.远程
        val remoteResult: ApiResult<List<RoadBookEntity>> = try {
            ApiHelper.toResult(this_.apiService.getRoadBookList(fromTime, updateAt, startRows, isRefresh))
        } catch (e: Exception) {
            // A ConnectException gets its own message; every other exception shares the generic
            // one.
            ApiErrors.fromException(
                e,
                500,
                if (e is ConnectException) "无法连接服务器"
                else "网络异常，请稍后再试"
            )
        }
        DebugLog.log("--------should fetch---------->")
        // 3.保存远程数据到本地，再从本地查询一次
        if (remoteResult is ApiSuccess) {
            val list = remoteResult.data
            // mode 23 inserts the list of road books
            CoroutinesRoom.execute(this_.roadBookDao.db, true, CityInsertCallable(this_.roadBookDao, list, 23))
            // An empty remote page is still handed to the insert but produces no second emission,
            // leaving the empty local list as the last value.
            if (list.isNotEmpty()) {
                DebugLog.log("--------save and query---------->")
                val result2: ApiResult<List<RoadBookEntity>> = try {
                    val dao = this_.roadBookDao
                    val query = RoomSQLiteQuery.acquire("select *  from t_road_book where uid=? order by createTime desc", 1)
                    query.bindString(1, uid)
                    val signal = androidx.room.util.createCancellationSignal()
                    val data = CoroutinesRoom.execute(dao.db, false, signal, QueryCallable(dao, query, 1))
                    if (data != null) ApiSuccess(data) else ApiFailure(-1, "查无数据")
                } catch (e: Exception) {
                    ApiErrors.fromException(e, "local", 500, "查询数据异常")
                }
                emit(result2)
            }
        } else {
            emit(remoteResult)
        }
    }

    // This is true only when the local read failed. In that case no fetch ran, so this is the sole
    // emission.
    if (ApiHelper.isFailure(localResult)) emit(localResult)
}
