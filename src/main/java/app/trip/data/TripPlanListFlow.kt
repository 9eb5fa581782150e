/*
 * Builds a cold flow for the trip plans of user uid, read newest first, which can be refreshed
 * from the server list for destUid. The local query runs through Room's CoroutinesRoom.execute
 * with a cancellation signal and TripPlanQueryCallable. A null result or an exception becomes an
 * ApiFailure, and a success is emitted immediately. When the user is logged in and cloud is
 * enabled, a fetch runs if the local read failed or isForce is set. Fetched plans go to
 * repo.tripPlanDataSource.save, and only a non-empty returned list triggers a repeat of the query,
 * whose result is emitted. A failed local read is emitted last.
 */
package app.trip.data

import app.trip.net.ApiErrors
import com.blankj.utilcode.util.LogUtils

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.backup.TripPlanQueryCallable
import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.trip.net.apiService
import app.trip.net.isFailure
import app.trip.net.toResult
import app.util.AppConfig2 as AppConfig
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.remote.dto.PlanBean
import com.seldevex.datasource.local.entities.TripPlanEntity
import kotlinx.coroutines.flow.flow
import java.net.ConnectException

fun TripPlanListFlow(
    isForce: Boolean,
    repo: TripPlanRepository,
    uid: String,
    destUid: String
) = flow<ApiResult<out Any?>> {
    val local = try {
        // Plans of the user, newest first
        val dao = repo.tripPlanDao
        val query = RoomSQLiteQuery.acquire("select * from t_trip_plan where uid=? order by start_time desc", 1)
        query.bindString(1, uid)
        val signal = androidx.room.util.createCancellationSignal()
        // The true argument asks Room to run the query inside a transaction. The trailing 2 is
        // passed to TripPlanQueryCallable unchanged.
        val plans = CoroutinesRoom.execute(dao.db, true, signal, TripPlanQueryCallable(dao, query, 2))
        if (plans == null) ApiFailure(-1, "查无数据") else ApiSuccess(plans)
    } catch (e: Exception) {
        ApiErrors.fromException(e, "local", 500, "查询数据异常")
    }
    val shouldSave = UserSession.isLoggedIn() && AppConfig.isCloudEnabled() &&
            (local is ApiFailure || isForce)
    if (local is ApiSuccess) {
        val data = local.data
        // Both branches emit the same value and differ only in the log line, so an empty plan list
        // still reaches the collector as a success.
        if (data is Collection<*> && data.isNotEmpty()) {
            LogUtils.d("--------emit local list---------->")
            emit(local)
        } else {
            LogUtils.d("--------emit local---------->")
            emit(local)
        }
    }
    if (shouldSave) {
        val remote = try {
            apiService().listPlans(destUid).toResult()
        } catch (e: Exception) {
            val msg = if (e is ConnectException) {
                "无法连接服务器"
            } else {
                "网络异常，请稍后再试"
            }
            e.printStackTrace()
            ApiFailure(500, msg)
        }
        LogUtils.d("--------should fetch---------->")
        if (remote is ApiSuccess) {
            val plans = remote.data as List<TripPlanEntity>
            val correctList = repo.tripPlanDataSource.save(plans)
            // An empty list from save skips the reread, leaving the local result as the only
            // emission.
            if (correctList.isNotEmpty()) {
                LogUtils.d("--------save and query---------->")
                emit(
                    try {
                        val dao = repo.tripPlanDao
                        val query = RoomSQLiteQuery.acquire("select * from t_trip_plan where uid=? order by start_time desc", 1)
                        query.bindString(1, uid)
                        val signal = androidx.room.util.createCancellationSignal()
                        val plans = CoroutinesRoom.execute(dao.db, true, signal, TripPlanQueryCallable(dao, query, 2))
                        if (plans == null) ApiFailure(-1, "查无数据") else ApiSuccess(plans)
                    } catch (e: Exception) {
                        ApiErrors.fromException(e, "local", 500, "查询数据异常")
                    }
                )
            }
        }
    }
    if (local.isFailure()) {
        emit(local)
    }
}
