/*
 * Runs a local-first load of trip plans and emits the outcomes to a flow collector. Local rows are
 * read first. A remote fetch follows only when the user is logged in, the config switch is on, and
 * either the local read failed or a remote fetch is forced. Remote rows are saved and then read
 * back from the database, so the collector gets database data rather than the raw response.
 */
package app.trip.data

import app.trip.net.ApiErrors
import com.seldevex.datasource.local.entities.TripPlanEntity
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import com.seldevex.datasource.UserSession
import app.util.AppConfig2
import app.util.logI as log
import kotlinx.coroutines.flow.FlowCollector
import java.net.ConnectException

class LocalFirstFetchFlow(
    private val forceRemote: Boolean,
    private val repository: TripPlanRepository,
    private val key: String,
    private val useCache: Boolean,
    private val endpoint: String,
) {
    /**
     * Emission order: a local success first, then a refreshed local result if remote rows were
     * saved or the remote failure if the fetch failed, and a local failure last.
     */
    suspend fun collect(collector: FlowCollector<ApiResult<*>>) {
        // 1. 本地查询
        val localResult = try {
            // A null load result becomes a failure with code -1; that failure is held back and
            // emitted only at the end of the method.
            repository.loadTripPlans(key, useCache)?.let { ApiSuccess(it) } ?: ApiFailure(-1, "查无数据")
        } catch (e: Exception) {
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }
        
        // Because of this condition, a successful local read skips the network unless forceRemote
        // is set.
        val shouldFetch = UserSession.isLoggedIn() && AppConfig2.isEnabled() && (localResult is ApiFailure || forceRemote)
        if (localResult is ApiSuccess<*>) {
            val v = localResult.value
            if (v is Collection<*> && v.isNotEmpty()) "--------emit local list---------->".log() else "--------emit local---------->".log()
            collector.emit(localResult)
        }

        if (shouldFetch) {
            // 2. 远程拉取
            val remoteResult = try {
                val api = ApiHelper.getPlanApi()
                val r = api.listPlans(endpoint)
                ApiHelper.toResult(r)
            } catch (e: Exception) {
                e.printStackTrace()
                //通知错误信息
                ApiFailure(500, if(e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试")
            }
            "--------should fetch---------->".log()
            if (remoteResult is ApiSuccess<*>) {
                val data = (remoteResult as ApiSuccess<List<TripPlanEntity>>).value
                val saved = repository.getTripPlanDataSource().save(data)
                // When saving returns nothing, no refreshed result is emitted and the collector
                // keeps only the earlier local one.
                if(saved.isNotEmpty()) {
                    "--------save and query---------->".log()
                    //保存到本地数据库
                    //通知最新的本地数据
                    val latest = try {
                        repository.loadTripPlans(key, useCache)?.let { ApiSuccess(it) } ?: ApiFailure(-1, "查无数据")
                    } catch (e: Exception) {
                         ApiErrors.fromException(e, "local", 500, "查询数据异常")
                    }
                    collector.emit(latest)
                }
            } else {
                collector.emit(remoteResult)
            }
        }

        // Emitting the local failure last lets any remote result reach the collector first.
        if(ApiHelper.isFailure(localResult)) {
            collector.emit(localResult)
        }
    }
}
