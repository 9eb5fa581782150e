/*
 * Produces a flow of bookmark results for one page. It first queries the local database and emits
 * the result if it succeeds. Only when the local page is empty and the user is logged in with
 * network does it fetch bookmarks remotely. It then stores them in a Room transaction and emits a
 * fresh local query. Failures become ApiResult values instead of thrown exceptions, so collectors
 * may see a local success followed by a failure.
 */
package app.trip.data

import app.trip.net.ApiErrors
import androidx.room.CoroutinesRoom
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.trip.net.BookmarkApiFactory
import app.data.room.DaoCallable
import app.util.AppConfig2
import app.util.logI
import com.seldevex.datasource.UserSession
import java.net.ConnectException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the locally stored list, then fetches it remotely when needed,
 * stores the result and emits the local list again.
 */
internal class TripListFetcher(
    private val repo: TripRepository2,
    private val pageSize: Int,
    private val timestamp: Long,
    private val remoteTimestamp: Long,
    private val count: Int
) {
    fun fetch(): Flow<ApiResult<*>> = flow {
        // 1. Query local first
        val localResponse = try {
            ApiSuccess(repo.dao.queryBookmarksBefore(pageSize, timestamp, UserSession.getUid()))
        } catch (e: Exception) {
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }

        // Fetching needs login, network, and a successful but empty local page; e.g. a local page
        // of 3 bookmarks, or a failed query, ends the flow after the local step.
        val shouldFetch = UserSession.isLoggedIn() && AppConfig2.isNetworkAvailable() &&
                localResponse is ApiSuccess && (localResponse.value as List<*>).isEmpty()

        if (localResponse is ApiSuccess) {
            if (localResponse.value is Collection<*> && (localResponse.value as Collection<*>).isNotEmpty()) {
                logI("--------emit local list---------->")
            } else {
                logI("--------emit local---------->")
            }
            emit(localResponse)
        }

        if (!shouldFetch) {
            // A failed local query is not emitted above, so this is where collectors receive it
            // before the flow ends.
            if (ApiHelper.isFailure(localResponse)) emit(localResponse)
            return@flow
        }

        // 2. Fetch remote
        val remoteApi = try {
            val api = BookmarkApiFactory.bookmarkApi.value
            // The remote request is keyed by remoteTimestamp and count, not by the local pageSize
            // and timestamp.
            ApiHelper.toResult(api.fetchBookmarks(UserSession.getUid(), remoteTimestamp, count, false))
        } catch (e: Exception) {
            val message = if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
            e.printStackTrace()
            ApiFailure(500, message)
        }

        logI("--------should fetch---------->")

        // 3. Persist remote data, then re-query local
        if (remoteApi is ApiSuccess) {
            val list = remoteApi.value as List<*>
            val favoriteDao = repo.lazyInit.value.bookmarkDao
            if (favoriteDao != null) {
                // The remote list is stored even when it is empty, and a null bookmarkDao skips
                // storing altogether.
                CoroutinesRoom.execute(favoriteDao.db, true, DaoCallable(favoriteDao, list, 16))
            }
            if (list.isNotEmpty()) {
                logI("--------save and query---------->")
                val requery = try {
                    ApiSuccess(repo.dao.queryBookmarksBefore(pageSize, timestamp, UserSession.getUid()))
                } catch (e: Exception) {
                    ApiErrors.fromException(e, "local", 500, "查询数据异常")
                }
                emit(requery)
            }
        }
        // A remote failure arrives after the empty local list that was already emitted.
        if (ApiHelper.isFailure(remoteApi)) emit(remoteApi)

        if (ApiHelper.isFailure(localResponse)) emit(localResponse)
    }
}
