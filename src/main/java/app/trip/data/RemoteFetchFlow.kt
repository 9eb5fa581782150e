/*
 * Calls archiveTip for the plan and then emits exactly one result. It emits ApiFailure when the
 * user is logged out, no API key is set, or the response is not a successful true. Otherwise it
 * emits the trip's locally stored schedule count.
 */
package app.trip.data

import app.util.AppConfig2 as AppConfig
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import com.seldevex.datasource.UserSession
import kotlinx.coroutines.flow.FlowCollector

class RemoteFetchFlow(private val repo:TripTipsRepository,private val tripId:Long,private val planId:Long){
    suspend operator fun invoke(collector: FlowCollector<ApiResult<*>>) {
        var emitting = false
        try {
            val response = ApiHelper.tipsApi.archiveTip(id = planId,uid = UserSession.getUid())
            if (!UserSession.isLoggedIn() || !AppConfig.isHasApiKey || !response.isSuccessful || response.data!=true) {
                emitting = true
                collector.emit(ApiFailure())
                return
            }
            val count = repo.getInsertDao().countSchedule(tripId)
            emitting = true
            collector.emit(ApiSuccess(data = count))
        }catch (e:Exception){
            // emitting is set before each emit, so an exception from the collector is rethrown
            // instead of triggering a second emission.
            if (emitting) throw e
            e.printStackTrace()
            collector.emit(ApiFailure())
        }
    }
}
