/*
 * Sends the stored type-1 sync records to the bookmark API for the current user, then marks that
 * same list as synced.
 */
package sync

import app.trip.net.BookmarkApiFactory
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase

suspend fun syncTypeOneTask() {
    val bookmarks = AppDatabase.instance?.getSyncDataSetDao()?.listByType(1)
    if (!bookmarks.isNullOrEmpty()) {
        val response = BookmarkApiFactory.bookmarkApi.value.syncBookmarks(bookmarks, UserSession.getUid())
        // Records stay unmarked on HTTP failure, or when data is false or null.
        if (response.isSuccessful && response.data == true) {
            AppDatabase.instance?.getSyncDataSetDao()?.markRecordsSynced(bookmarks)
        }
    }
}
