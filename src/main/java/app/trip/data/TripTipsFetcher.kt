/*
 * Produces a flow of tip results for one trip. It reads the trip's tips locally and emits them on
 * success. When the user is logged in with network, and either the local result is an empty list
 * or a refresh is forced, it passes the creation time of the latest stored tip to the tips API.
 * New tips and their destination cities are written in Room transactions, then the trip's tips are
 * queried and emitted again. Failures become ApiResult values, and a failed local query is always
 * the last item emitted.
 */
package app.trip.data

import app.trip.net.ApiErrors
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.backup.TripTipsQueryCallable
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.data.room.DaoCallable
import app.util.AppConfig2
import app.util.logI
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TripTipsEntity
import com.seldevex.datasource.local.entities.TripWithDestinationCity
import java.net.ConnectException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the locally stored tips, then fetches new ones remotely when needed,
 * stores them and emits the local tips again.
 */
internal class TripTipsFetcher(
    private val repo: TripRepository2,
    private val uid: String,
    private val tripId: String,
    private val forceRefresh: Boolean
) {
    fun fetch(): Flow<ApiResult<*>> = flow {
        // 1. Query local first
        val localResponse = try {
            val d = repo.queryTipsByUid(tripId)
            // A null query result becomes a failure with code -1, so it never reaches the success
            // emission below.
            if (d != null) ApiSuccess(d) else ApiFailure(-1, "查无数据")
        } catch (e: Exception) {
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }

        // && binds tighter than ||, so forceRefresh replaces only the empty-list condition, not
        // the login and network checks; e.g. a forced refresh fetches even when local holds 5 tips
        // or failed.
        val shouldFetch = UserSession.isLoggedIn() && AppConfig2.isNetworkAvailable() &&
                (localResponse is ApiSuccess &&
                        (localResponse.value as List<*>).isEmpty() ||
                        forceRefresh)

        if (localResponse is ApiSuccess) {
            if (localResponse.value is Collection<*> && (localResponse.value as Collection<*>).isNotEmpty()) {
                logI("--------emit local list---------->")
            } else {
                logI("--------emit local---------->")
            }
            emit(localResponse)
        }

        if (!shouldFetch) {
            if (ApiHelper.isFailure(localResponse)) emit(localResponse)
            return@flow
        }

        // 2. Fetch remote, starting after the newest locally stored tip
        val remoteApi = try {
            val tipsDao = repo.tipsDao
            // The latest stored tip is looked up by the constructor's uid, while the local reads
            // use tripId; the query takes one bound argument.
            val query = RoomSQLiteQuery.acquire(
                "select * from t_trip_tips where uid=? order by create_time desc limit 1",
                1
            )
            query.bindString(1, uid)
            val signal = androidx.room.util.createCancellationSignal()
            val latestTips = CoroutinesRoom.execute(
                tipsDao.db, false, signal, TripTipsQueryCallable(tipsDao, query, 2)
            ) as TripTipsEntity?
            val lastTime = latestTips?.createTime ?: 0L
            ApiHelper.toResult(ApiHelper.getTipsApi().listNewTips(uid, lastTime))
        } catch (e: Exception) {
            val message = if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
            e.printStackTrace()
            ApiFailure(500, message)
        }

        logI("--------should fetch---------->")

        // 3. Persist remote data, then re-query local
        if (remoteApi is ApiSuccess) {
            val list = remoteApi.value as List<TripWithDestinationCity>
            // Nothing is stored or queried again for an empty remote list, and a remote failure is
            // not emitted, so collectors keep the earlier local results.
            if (list.isNotEmpty()) {
                val tipsDao = repo.tipsDao
                CoroutinesRoom.execute(tipsDao.db, true, DaoCallable(tipsDao, list.map { it.tripTips }, 14))
                val cityDao = repo.cityDao
                if (cityDao != null) {
                    // Each item carries a collection of destination cities; flatten merges them
                    // into one list, and a null cityDao skips storing cities.
                    val cities = list.map { it.destinationCity }.flatten()
                    CoroutinesRoom.execute(cityDao.db, true, DaoCallable(cityDao, cities, 8))
                }
                logI("--------save and query---------->")
                val requery = try {
                    val d = repo.queryTipsByUid(tripId)
                    if (d != null) ApiSuccess(d) else ApiFailure(-1, "查无数据")
                } catch (e: Exception) {
                    ApiErrors.fromException(e, "local", 500, "查询数据异常")
                }
                emit(requery)
            }
        }

        if (ApiHelper.isFailure(localResponse)) emit(localResponse)
    }
}
