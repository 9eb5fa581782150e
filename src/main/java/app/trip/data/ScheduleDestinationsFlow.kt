/*
 * Emits a guide's schedule destinations to a flow collector. It reads the local table first and
 * goes to the network only when that read succeeds but finds nothing. A successful local read is
 * always emitted. When the user is logged in and online, the remote list since sinceTime is
 * fetched and saved through the repository's insert DAO. If saving reports true, the same local
 * query runs again and its result is emitted. A failed local read is emitted last, and remote
 * failures are never emitted.
 */
package app.trip.data

import app.trip.net.ApiErrors as ErrorResults
import com.blankj.utilcode.util.LogUtils

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.backup.ScheduleDestQueryCallable
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.util.AppConfig2
import com.seldevex.datasource.UserSession
import kotlinx.coroutines.flow.FlowCollector
import java.net.ConnectException

class ScheduleDestinationsFlow(
        private val repository: TripTipsRepository,
        private val tipsId: Long,
        private val sinceTime:Long
){
    suspend fun run(collector: FlowCollector<ApiResult<*>>){
       // A missing syncDao gives a null list, so the !! throws and the catch turns it into a local
       // error result, the same as any failed query.
       val localResult: ApiResult<*> = try {
           val tipsDao = repository.syncDao
           val list: List<*>? = if (tipsDao != null) {
               val query = RoomSQLiteQuery.acquire("select * from t_schedule_destination where tips_id=? order by  day,t_sort", 1)
               query.bindLong(1, tipsId)
               val signal = androidx.room.util.createCancellationSignal()
               // The false flag runs the read outside a transaction, and the cancellation signal
               // lets a cancelled coroutine cancel the query.
               CoroutinesRoom.execute(tipsDao.database, false, signal, ScheduleDestQueryCallable(tipsDao, query, 0)) as List<*>
           } else {
               null
           }
           ApiSuccess(list!!)
       } catch (e: Exception) {
           ErrorResults.fromException(e, "local", 500, "查询数据异常")
       }
       // The List cast holds because this term is evaluated only after localResult is ApiSuccess,
       // whose value is the non-null list. For example, a logged-in, online user with zero local
       // rows triggers the fetch.
       val  shouldFetch = UserSession.isLoggedIn()
               && AppConfig2.isNetworkAvailable()
               && localResult is ApiSuccess
               && (localResult.value as List<*>).isEmpty()
       // An empty list is emitted too, so collectors see the empty state before any remote refresh
       // arrives.
       if (localResult is ApiSuccess) {
           val value = localResult.value
           if (value is Collection<*> && value.isNotEmpty()){
               LogUtils.d("--------emit local list---------->")
               collector.emit(localResult)
           } else {
               LogUtils.d("--------emit local---------->")
               collector.emit(localResult)
           }
       }

       if (shouldFetch){
           val remoteResult = try {
               ApiHelper.toResult(
                       ApiHelper.tipsApi().listTipContents(sinceTime)
               )
           } catch (e: Exception) {
               e.printStackTrace()
               // A ConnectException gets its own message and every other error shares a generic
               // one; both become a 500 failure.
               val msg = when (e) {
                   is ConnectException -> "无法连接服务器"
                   else -> "网络异常，请稍后再试"
               }
               ApiFailure(500, msg)
           }

           LogUtils.d("--------should fetch---------->")
           // A failed remote result ends here without emitting; the collector hears again only
           // after a successful save and a fresh local read.
           if (remoteResult is ApiSuccess) {
               val remoteList = (remoteResult).value
               val result= repository.getInsertDao().saveScheduleDests(remoteList)
               if (result){
                   LogUtils.d("--------save and query---------->")
                   // The rows are read back from the table, so the emitted list keeps the day and
                   // t_sort order rather than the remote list's order.
                   collector.emit(try {
                       val tipsDao = repository.syncDao
                       val list: List<*>? = if (tipsDao != null) {
                           val query = RoomSQLiteQuery.acquire("select * from t_schedule_destination where tips_id=? order by  day,t_sort", 1)
                           query.bindLong(1, tipsId)
                           val signal = androidx.room.util.createCancellationSignal()
                           CoroutinesRoom.execute(tipsDao.database, false, signal, ScheduleDestQueryCallable(tipsDao, query, 0)) as List<*>
                       } else {
                           null
                       }
                       ApiSuccess(list!!)
                   } catch (e: Exception) {
                       ErrorResults.fromException(e, "local", 500, "查询数据异常")
                   })
               }
           }
       }
       // Only a local failure gets here, and it is emitted after the remote branch, which
       // shouldFetch already skipped for failures.
       if (ApiHelper.isFailure(localResult)) {
           collector.emit(localResult)
       }
    }
}
