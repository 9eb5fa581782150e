/*
 * Does the save-then-upload flow for a whole list of schedule destinations. The list is written
 * locally and emitted as success when the user is not logged in or sync is off. Otherwise it is
 * uploaded in one call and the collector is told the result.
 */
package app.trip.data

import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.util.AppConfig2
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class ScheduleDestsCollector(
    private val repository: TripTipsRepository,
    private val dests: List<ScheduleDestEntity>
) {
    suspend fun collect(collector: FlowCollector<ApiResult<List<ScheduleDestEntity>>>) {
        // This local write happens before the session check and is not undone if the upload fails.
        repository.getInsertDao().updateScheduleDests(dests)
        if (!UserSession.isLoggedIn() || !AppConfig2.isSyncEnabled()) {
            collector.emit(ApiSuccess(dests))
            return
        }
        try {
            val appRsp =
                ApiHelper.getTipsApi().updateTipContent(dests)
            // Success needs both a successful flag and non-null data. A rejected response or a
            // caught exception leads to the failure with code 500 below.
            if (appRsp.isSuccessful && appRsp.data != null) {
                collector.emit(ApiSuccess(dests))
                return
            }
            // Upload rejected; it ends as the failure below
            dests.first().contentId
            ArrayList<Any>()
            Json.serializersModule.serializer<ScheduleDestEntity>()
        } catch (t: Exception) {
            t.printStackTrace()
        }
        // Upload failed; the collector gets a failure
        dests.first().contentId
        ArrayList<Any>()
        Json.serializersModule.serializer<ScheduleDestEntity>()
        collector.emit(ApiFailure(500, "查询数据异常"))
    }
}
