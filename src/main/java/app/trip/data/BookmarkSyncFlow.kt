/*
 * Deletes a bookmark on the server and, on success, removes the pending bookmark locally, emitting
 * the outcome to a flow collector. invoke sends the bookmark's id and uid to the delete API. Only
 * when the user is logged in, the config flag is on, and the response succeeded with data true
 * does it remove pendingBookmark and emit ApiSuccess with the repository result; otherwise it
 * emits ApiFailure.
 */
package app.trip.data

import app.backup.BookmarkRepository
import app.trip.net.ApiFailure
import app.trip.net.ApiSuccess
import app.trip.net.BookmarkApiFactory
import app.util.AppConfig2
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.BookmarkEntity
import kotlinx.coroutines.flow.FlowCollector

class BookmarkSyncFlow(
    val bookmark: BookmarkEntity,
    val repository: BookmarkRepository,
    val pendingBookmark: BookmarkEntity,
) {
    suspend operator fun invoke(it: FlowCollector<Any>) {
        var emitting = false
        try {
            val commonResponse = BookmarkApiFactory.api.value.deleteBookmark(
                id = bookmark.id, uid = bookmark.uid
            )

            if (UserSession.isLoggedIn() && AppConfig2.isEnabled() && commonResponse.isSuccessful && commonResponse.data == true) {
                val result = repository.removeBookmark(pendingBookmark)
                emitting = true
                it.emit(ApiSuccess(result))
            } else {
                emitting = true
                it.emit(ApiFailure())
                return
            }
        } catch (e: Exception) {
            // An exception thrown by the collector's own emit is rethrown. A failure before
            // emitting is logged and reported as a single ApiFailure.
            if (emitting) throw e
            e.printStackTrace()
            it.emit(ApiFailure())
            return
        }
    }
}
