/*
 * Sends the stored type-8 sync records to the road bookmark API for the current user, then marks
 * that same list as synced.
 */
package sync

import app.trip.net.BookmarkApiFactory
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase

suspend fun syncTypeEightTask() {
    val bookmarks = AppDatabase.instance?.getSyncDataSetDao()?.listByType(8)
    if (!bookmarks.isNullOrEmpty()) {
        val response = BookmarkApiFactory.roadSyncApi.value.syncRoadBookmarks(bookmarks, UserSession.getUid())
        // Records stay unmarked on HTTP failure, or when data is false or null.
        if (response.isSuccessful && response.data == true) {
            AppDatabase.instance?.getSyncDataSetDao()?.markRecordsSynced(bookmarks)
        }
    }
}
