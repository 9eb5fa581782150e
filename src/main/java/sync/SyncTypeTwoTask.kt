/*
 * Sends the stored type-2 sync records to the tips API, passing type 2 with them, then marks that
 * list synced.
 */
package sync

import app.trip.net.ApiHelper
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase

suspend fun syncTypeTwoTask() {
    val items = AppDatabase.instance?.getSyncDataSetDao()?.listByType(2)
    if (!items.isNullOrEmpty()) {
        val response = ApiHelper.getTipsApi().syncTips(items, 2, UserSession.getUid())
        // Records stay unmarked on HTTP failure, or when data is false or null.
        if (response.isSuccessful && response.data == true) {
            AppDatabase.instance?.getSyncDataSetDao()?.markRecordsSynced(items)
        }
    }
}
