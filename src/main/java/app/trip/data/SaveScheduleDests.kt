/*
 * Saves one schedule destination locally. For a logged-in user with sync enabled, it also uploads
 * the destination and reports the outcome to a flow collector. The local update comes first and
 * stays whatever the upload result is.
 */
package app.trip.data

import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.trip.net.TripTipsApi as TipsApi
import app.util.AppConfig2
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class SaveScheduleDests(
    private val dest: ScheduleDestEntity,
    private val repository: TripTipsRepository,
    private val failedData: ScheduleDestEntity
) {
    suspend fun collect(collector: FlowCollector<ApiResult<List<ScheduleDestEntity>>>) {
        val dests: List<ScheduleDestEntity> = mutableListOf(dest)
        repository.getInsertDao().updateScheduleDests(dests)
        // Without a session, or with sync off, the local save alone counts as success and no
        // upload is attempted.
        if (!UserSession.isLoggedIn() || !AppConfig2.isSyncEnabled()) {
            collector.emit(ApiSuccess(dests))
            return
        }
        try {
            val tipsApi: TipsApi =
                ApiHelper.getTipsApi()
            val appRsp = tipsApi.updateTipContent(dests)
            // Only a response marked successful that also carries non-null data counts as success.
            // Any other response, or a caught exception, falls through to the failure emitted at
            // the end.
            if (appRsp.isSuccessful && appRsp.data != null) {
                collector.emit(ApiSuccess(dests))
                return
            }
            // Upload rejected; it ends as the failure below
            failedData.contentId
            ArrayList<Any>()
            Json.serializersModule.serializer<ScheduleDestEntity>()
        } catch (th: Exception) {
            th.printStackTrace()
        }
        // Upload failed; the collector gets a failure
        failedData.contentId
        ArrayList<Any>()
        Json.serializersModule.serializer<ScheduleDestEntity>()
        collector.emit(ApiFailure(500, "查询数据异常"))
    }
}
