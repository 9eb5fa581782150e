/*
 * Emits the user's locally stored bookmarks to a collector, and fills an empty local store from
 * the server. A successful local query is emitted first, even when it is empty. The server is
 * asked only when that list is empty, the user is logged in and the network is up. The server's
 * list is written through the bookmark DAO, then the local query is run again and its result
 * emitted. A failed local query never triggers the server request and is emitted once, as the last
 * step.
 */
package app.trip.data

import app.trip.net.ApiErrors
import com.blankj.utilcode.util.LogUtils

import androidx.room.CoroutinesRoom
import app.backup.BookmarkRepository
import app.util.AppConfig2
import app.data.room.DaoCallable
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.trip.net.BookmarkApi
import app.trip.net.BookmarkApiFactory
import com.seldevex.datasource.UserSession
import kotlinx.coroutines.flow.FlowCollector
import java.net.ConnectException

class LocalPhotoFetchFlow(
    private val repository: TripRepository2,
    private val pageSize: Int,
    private val startTime: Long,
    private val endTime: Long,
    private val maxCount: Int,
) {
    suspend fun collectTo(collector: FlowCollector<ApiResult<*>>) {
        val localResult = try {
            val entities = repository.dao.queryBookmarksBefore(pageSize, startTime, UserSession.getUid())
            ApiSuccess(entities)
        } catch (e: Exception) {
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }
        // The server is only asked when nothing is stored locally yet
        var shouldFetchRemote = UserSession.isLoggedIn() && AppConfig2.isNetworkAvailable() && localResult is ApiSuccess && localResult.value.isEmpty()
        if (localResult is ApiSuccess) {
            if (localResult.value.isNotEmpty()) LogUtils.d("--------emit local list---------->") else LogUtils.d("--------emit local---------->")
            collector.emit(localResult)
        }
        if (shouldFetchRemote) {
            val remoteResult = try {
                // The server request uses endTime and maxCount, while the local query uses
                // pageSize and startTime.
                val response = (BookmarkApiFactory.instance.value as BookmarkApi).fetchBookmarks(UserSession.getUid(), endTime, maxCount, true)
                ApiHelper.toResult(response)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception becomes an ApiFailure with code 500, with a separate message for a
                // refused connection.
                ApiFailure(500, if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试")
            }
            LogUtils.d("--------should fetch---------->")
            // A remote failure is not emitted, so the collector only received the earlier empty
            // local list.
            if (remoteResult is ApiSuccess) {
                val remoteList = remoteResult.value
                val bookmarkDao = (repository.lazyInit.value as BookmarkRepository).bookmarkDao
                if (bookmarkDao != null) {
                    // The remote list is written even when it is empty, and nothing is written if
                    // the DAO is null.
                    CoroutinesRoom.execute(bookmarkDao.database, true, DaoCallable(bookmarkDao, remoteList, 16))
                }
                if (remoteList.isNotEmpty()) {
                    LogUtils.d("--------save and query---------->")
                    val saved = try {
                        // Runs the same query as before, so the emitted list is read back from the
                        // local store rather than taken from the response.
                        ApiSuccess(repository.dao.queryBookmarksBefore(pageSize, startTime, UserSession.getUid()))
                    } catch (e: Exception) {
                        ApiErrors.fromException(e, "local", 500, "查询数据异常")
                    }
                    collector.emit(saved)
                }
            }
        }
        // This can only be true when no local list was emitted above.
        if (ApiHelper.isFailure(localResult)) collector.emit(localResult)
    }
}
