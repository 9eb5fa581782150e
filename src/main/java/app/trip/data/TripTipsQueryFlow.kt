/*
 * Emits trip tips as a local-first flow. The Room table is read for uid, and a successful read is
 * emitted at once. When the user is logged in, sync is on and the local read failed, came back
 * empty or forceRefresh is set, the server list for tripId is fetched. Tips and their destination
 * cities are saved, and the table is read again and emitted. Every list the collector receives
 * comes from queryLocal, never straight from the response. The local query filters only by uid,
 * while the remote call is keyed by tripId.
 */
package app.trip.data

import app.trip.net.ApiErrors as ErrorResults
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TripWithDestinationCity as TripTips
import com.seldevex.datasource.local.entities.TripWithDestinationCity
import app.util.AppConfig2 as AppConfig
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.flow.FlowCollector
import app.data.room.DaoCallable
import app.backup.TripTipsQueryCallable
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import java.net.ConnectException

class TripTipsQueryFlow(
    private val forceRefresh: Boolean,
    private val repository: TripRepository,
    private val uid: String,
    private val tripId: String
) {
    /**
     * Runs the query in a transaction with a cancellation signal. A null result becomes
     * ApiFailure(-1, …), and any exception is mapped by ErrorResults.fromException with source
     * "local" and code 500.
     */
    private suspend inline fun queryLocal(): ApiResult<List<TripTips>> = try {
        // A null tripTipsDao throws here, and the catch below turns it into a failure result.
        val dao = repository.tripTipsDao!!
        val query = RoomSQLiteQuery.acquire("select * from t_trip_tips where uid=? order by create_time desc", 1)
        query.bindString(1, uid)
        val signal = androidx.room.util.createCancellationSignal()
        val list = CoroutinesRoom.execute(dao.database, true, signal, TripTipsQueryCallable(dao, query, 0))
        if (list == null) ApiFailure(
            -1, "查无数据",
        )
        else ApiSuccess(list as List<TripTips>)
    } catch (e: Exception) {
        ErrorResults.fromException(e, "local", 500, "查询数据异常")
    }
    suspend operator fun invoke(collector: FlowCollector<ApiResult<List<TripTips>>>) {
        val queryLocalResult = queryLocal()
        //是否需要更新数据
        val shouldFetch =
            UserSession.isLoggedIn()
                    && AppConfig.canSync()
                    && (queryLocalResult is ApiFailure
                    || (queryLocalResult is ApiSuccess && queryLocalResult.value.isEmpty())
                    || forceRefresh)
        // A successful local read is emitted before any network work, even when it is empty.
        if (queryLocalResult is ApiSuccess) {
            if (queryLocalResult.value.isNotEmpty()) {
                LogUtils.d("--------emit local list---------->")
            }else{
                LogUtils.d("--------emit local---------->")
            }
            collector.emit(queryLocalResult)
        }
        if (!shouldFetch) {
            // A failed local read is never emitted earlier. Each exit path emits it last, after
            // any refreshed list.
            if(ApiHelper.isFailure(queryLocalResult)) collector.emit(queryLocalResult)
            return
        }
        val remote = try {
            ApiHelper.toResult(ApiHelper.getTipsApi().listTips(tripId))
        } catch (e: Exception) {
            // Both branches give ApiFailure(500, …) and differ only in the message. A
            // ConnectException gets a message of its own.
            if (e is ConnectException) {
                e.printStackTrace()
                ApiFailure(
                    500, "无法连接服务器"
                )

            }else{
                e.printStackTrace()
                ApiFailure(
                    500, "网络异常，请稍后再试"
                )
            }
        }
        LogUtils.d("--------should fetch---------->")
        // When the local read succeeded, a remote failure adds nothing beyond the cached emission
        // already sent.
        if (remote !is ApiSuccess) {
            if(ApiHelper.isFailure(queryLocalResult)) collector.emit(queryLocalResult)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val list =
            remote.value as List<TripWithDestinationCity>
        // An empty server list writes nothing, so existing local rows are kept.
        if (list.isEmpty()) {
            if(ApiHelper.isFailure(queryLocalResult)) collector.emit(queryLocalResult)
            return
        }
        // Tips and cities are saved in two separate transactions. flatten merges each entry's city
        // list into a single list, and a null DAO skips its part silently.
        repository.tripTipsDao?.let { dao ->
            CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, list.map {
                it.tripTips
            }, 14))
        }
        repository.cityDao?.let { dao ->
            CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, list.map {
                it.destinationCity
            }.flatten(), 8))
        }
        LogUtils.d("--------save and query---------->")
        // The second read returns the saved rows in the same uid filter and create_time descending
        // order as the first.
        val queryLocal2Result = queryLocal()
        collector.emit(queryLocal2Result)
        // When the first read failed, the collector receives the refreshed result and then that
        // earlier failure.
        if(ApiHelper.isFailure(queryLocalResult)) collector.emit(queryLocalResult)
    }
}
