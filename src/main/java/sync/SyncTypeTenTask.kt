/*
 * Sends the stored type-10 sync records to the schedule API for the current user, then marks that
 * same list as synced.
 */
package sync

import app.trip.net.ApiHelper
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase

suspend fun syncTypeTenTask() {
    val schedules = AppDatabase.instance?.getSyncDataSetDao()?.listByType(10)
    if (!schedules.isNullOrEmpty()) {
        val response = ApiHelper.scheduleApi.value.syncSchedules(schedules, UserSession.getUid())
        // Records stay unmarked on HTTP failure, or when data is false or null.
        if (response.isSuccessful && response.data == true) {
            AppDatabase.instance?.getSyncDataSetDao()?.markRecordsSynced(schedules)
        }
    }
}
