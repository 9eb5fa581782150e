/*
 * Saves schedule destinations locally and then tries to sync them with the server, emitting one
 * result. The local save always runs first, and in local mode its result is emitted at once.
 * Otherwise createTipContent is tried with remoteDests. If that fails, updateTipContent is tried
 * with the tips that share the first tip's contentId. ApiFailure(500) is emitted only when both
 * attempts fail.
 */
package app.trip.data

import app.util.AppConfig2 as AppConfig
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ScheduleDestSaveFlow(private val repo: TripTipsRepository,private val it:List<ScheduleDestEntity>,
                            private val remoteDests:List<ScheduleDestEntity>,
                            private val tips:List<ScheduleDestEntity>) : suspend (FlowCollector<Any?>) -> Unit {
    /** The form the callers that run it as a flow block build it in; the continuation is not used. */
    constructor(
        completion: kotlin.coroutines.Continuation<*>?,
        repo: TripTipsRepository,
        it: List<ScheduleDestEntity>,
        remoteDests: List<ScheduleDestEntity>,
        tips: List<ScheduleDestEntity>,
    ) : this(repo, it, remoteDests, tips)

    override suspend fun invoke(collector: FlowCollector<Any?>){
        val destResult = repo.getInsertDao().saveScheduleDests(it)
        if (!UserSession.isLoggedIn()||!AppConfig.isHasApiKey){
            //本地模式
            collector.emit(ApiSuccess(data = destResult))
            return
        }
        var created = false
        try {
            val response = ApiHelper.tipsApi.createTipContent(remoteDests)
            // A successful response whose data is null still counts as not created and falls
            // through to the update path.
            if (response.isSuccessful && response.data!=null) {
                created = true
            }
        }catch (e:Exception){
            // Network errors are only logged here, so a thrown request leads to the update attempt
            // like a failed response does.
            e.printStackTrace()
        }
        if (created) {
            collector.emit(ApiSuccess(data = destResult))
            return
        }
        // the upload failed: send the destinations of this content again as JSON
        val contentId = tips.first().contentId
        // For example, tips with contentIds 5, 5 and 7 keep the two entries with 5, in their
        // original order.
        val dests = tips.filterTo(ArrayList()) { dest -> dest.contentId == contentId }
        val content = Json.encodeToString(dests)
        var updated = false
        try {
            val response = ApiHelper.tipsApi.updateTipContent(dests)
            if (response.isSuccessful) {
                updated = true
                collector.emit(ApiSuccess(data = destResult))
                return
            }
        }catch (e:Exception){
            // updated is set just before the emit, so an exception from the collector is rethrown
            // rather than followed by ApiFailure.
            if (updated) throw e
            e.printStackTrace()
        }
        collector.emit(ApiFailure(500, "查询数据异常"))
    }
}
