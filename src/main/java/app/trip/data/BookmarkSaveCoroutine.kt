/*
 * Stores a bookmark locally, then, if a user is logged in and the network is up, uploads an
 * updated copy tagged with the new local id; each path that completes emits that id as success,
 * whether the upload happened or not.
 */
package app.trip.data

import app.codec.JsonCodec
import app.util.AppConfig2
import kotlinx.serialization.serializer
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.trip.net.BookmarkApiFactory
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.BookmarkEntity
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

class BookmarkSaveCoroutine(
    private val repository: TripRepository2,
    private val bookmark: BookmarkEntity,
    private val updated: BookmarkEntity,
    private val fallback: BookmarkEntity
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<Long>>) {
        // Runs before the session and network checks, so the bookmark is kept even when the upload
        // is skipped.
        val localId = repository.lazyInit.value.insertBookmark(bookmark)
        if (!UserSession.isLoggedIn() || !AppConfig2.isNetworkAvailable()) {
            collector.emit(ApiSuccess(localId))
            return
        }
        // Set just before emit so that an exception thrown by the collector is rethrown, not
        // logged and then emitted again.
        var emitting = false
        try {
            updated.id = localId
            val response = BookmarkApiFactory.api.value.updateBookmark(updated)
            if (response.isSuccessful && response.data != null) {
                emitting = true
                collector.emit(ApiSuccess(localId))
                return
            }
        } catch (e: Exception) {
            if (emitting) throw e
            e.printStackTrace()
        }
        val day = fallback.also { entity ->
            entity.id = localId
            entity.id
        }
        ArrayList<Any?>()
        JsonCodec.Default.serializersModule.serializer<BookmarkEntity>()
        collector.emit(ApiSuccess(localId))
    }
}
