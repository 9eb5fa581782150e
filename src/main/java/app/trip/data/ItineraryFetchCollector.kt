/*
 * Emits itinerary results to a flow, with the local copy first and a remote refresh after it when
 * one is needed. collect queries the repository through queryLocal and decides from that result
 * whether to fetch from the server. It then emits a local success, fetches and saves remote data,
 * and emits a fresh local query. A local failure is held back and emitted only at the end. The
 * forceRefresh flag, the ids, the date and the cache settings are fixed at construction and read
 * on each run.
 */
package app.trip.data

import app.trip.net.ApiErrors
import com.blankj.utilcode.util.LogUtils

import app.util.AppConfig2
import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.trip.net.isFailed
import app.trip.net.itineraryApi
import app.trip.net.toResult as result
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.remote.ItineraryBean
import kotlinx.coroutines.flow.FlowCollector
import java.net.ConnectException

/**
 * 行程数据采集器：协调本地查询与远程同步
 *
 * 1. 优先发射本地数据
 * 2. 若已登录、网络可用，且本地查询失败、为空或强制刷新，则从远程拉取最新数据
 * 3. 远程数据保存到本地后重新查询并发射
 * 4. 本地查询失败时最后再发射该失败结果
 */
internal class ItineraryFetchCollector(
        private val forceRefresh: Boolean,
        private val localSource: ItineraryRepository,
        private val tripId: String,
        private val noteId: Long,
        private val date: String,
        private val cacheKey: String,
        private val cacheTtl: Long,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The form the callers that run it as a flow block build it in: the continuation is not used,
     * and the repository comes a second time ([receiver]).
     */
    constructor(
        completion: kotlin.coroutines.Continuation<*>?,
        forceRefresh: Boolean,
        localSource: ItineraryRepository,
        tripId: String,
        receiver: ItineraryRepository,
        noteId: Long,
        date: String,
        cacheKey: String,
        cacheTtl: Long,
    ) : this(forceRefresh, localSource, tripId, noteId, date, cacheKey, cacheTtl)

    /**
     * FlowCollector is contravariant in its type, so a FlowCollector<Any?> can be handed straight
     * to collect, which expects ApiResult values.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collect(collector)

    suspend fun collect(collector: FlowCollector<ApiResult<*>>) {
        // queryLocal turns a null row and any exception into failure results, so this call yields
        // a result instead of throwing.
        val localResponse = queryLocal()

        // 判断是否需要从远程拉取数据
        val shouldFetch =
                UserSession.isLoggedIn() &&
                        AppConfig2.isNetworkConnected() &&
                        (localResponse is ApiFailure ||
                                ((localResponse as ApiSuccess<*>).value as ItineraryBean).isEmpty() ||
                                forceRefresh)

        // Both branches emit the same success and differ only in the log line. A failed local
        // result is not emitted here.
        if (localResponse is ApiSuccess<*>) {
            val value = localResponse.value
            if (value is Collection<*> && value.isNotEmpty()) {
                LogUtils.d("--------emit local list---------->")
                collector.emit(localResponse)
            } else {
                LogUtils.d("--------emit local---------->")
                collector.emit(localResponse)
            }
        }

        // 需要时从远程拉取，保存成功后重新查询本地并发射
        if (shouldFetch) {
            // Any exception from the remote call or from its conversion becomes ApiFailure(500,
            // message), with a separate message for ConnectException. A remote failure is never
            // emitted, so the collector only sees its effect as no refreshed emission.
            val remoteResponse = try {
                val remoteResponse = itineraryApi.value.fetchItinerary(
                    cacheKey,
                    cacheTtl
                )
                remoteResponse.result()
            } catch (e: Exception) {
                val errorMessage = if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
                e.printStackTrace()
                ApiFailure(500, errorMessage)
            }

            LogUtils.d("--------should fetch---------->")
            if (remoteResponse is ApiSuccess<*>) {
                val itineraryDto = remoteResponse.value as ItineraryBean
                // The result is emitted only when the save returns true. The repository is then
                // queried again by noteId and date, so the collector receives the stored form and
                // not the remote bean.
                if (localSource.saveItinerary(itineraryDto, tripId)) {
                    LogUtils.d("--------save and query---------->")
                    collector.emit(queryLocal())
                }
            }
        }

        // This runs after any refresh, so a collector can receive refreshed data before the
        // original failure. For example, when the user is logged out and the local query throws,
        // this failure is the only emission.
        if (localResponse.isFailed) {
            collector.emit(localResponse)
        }
    }

    /** 查询本地数据 */
    private suspend fun queryLocal(): ApiResult<*> {
        return try {
            val r = localSource.fetchItinerary(noteId, date)
            // A missing row becomes ApiFailure with code -1. This failure makes shouldFetch true
            // when the user is logged in and online.
            if (r == null) ApiFailure(-1, "查无数据") else ApiSuccess(r)
        } catch (e: Exception) {
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }
    }
}
