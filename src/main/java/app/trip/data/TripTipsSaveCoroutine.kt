/*
 * Saves trip tips with their cities to the local repository, then, for a logged-in user with
 * network, posts the saved tips with the destination cities to the tips API. Whether the post
 * succeeds, fails or is skipped, the collector receives the saved tips once as ApiSuccess. An
 * exception thrown by the emit that follows a good response propagates rather than being logged.
 */
package app.trip.data

import com.blankj.utilcode.util.FileUtils

import app.codec.JsonCodec
import app.util.AppConfig2
import util.AppPaths
import kotlinx.serialization.serializer
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TripTipsEntity
import com.seldevex.datasource.local.entities.TripWithDestinationCity
import com.seldevex.datasource.local.entities.TripDestinationCity as TripTipsCityInfo
import com.seldevex.datasource.local.entities.TripDestinationCity as DestinationCity
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

class TripTipsSaveCoroutine(
    private val repository: TripTipsRepository,
    private val cacheKey: String,
    private val limit: Int,
    private val title: String,
    private val keyword: String,
    private val tips: List<TripTipsCityInfo>,
    private val destinations: List<DestinationCity>,
    private val fallbackItems: List<DestinationCity>
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The form the callers that run it as a flow block build it in; the continuation is not used. */
    constructor(
        completion: kotlin.coroutines.Continuation<*>?,
        repository: TripTipsRepository,
        cacheKey: String,
        limit: Int,
        title: String,
        keyword: String,
        tips: List<TripTipsCityInfo>,
        destinations: List<DestinationCity>,
        fallbackItems: List<DestinationCity>
    ) : this(repository, cacheKey, limit, title, keyword, tips, destinations, fallbackItems)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The local save comes first so that the tips persist even if the upload is skipped or
        // fails; its result is both the emitted value and what gets uploaded.
        val saved = repository.insertTipsWithCities(cacheKey, limit, title, keyword, tips)
        if (!UserSession.isLoggedIn() || !AppConfig2.isNetworkAvailable()) {
            collector.emit(ApiSuccess(saved))
            return
        }
        // Flips to true right before emit, so the catch can tell a collector failure, which is
        // rethrown, from a request failure, which is logged and then reported as success below.
        var emitting = false
        try {
            // drop the cached HTTP responses before uploading
            File(AppPaths.cacheDir(), "http_cache").apply { if (exists()) FileUtils.delete(this) }
            val response = ApiHelper.getTipsApi().createTip(TripWithDestinationCity(saved, destinations))
            // A successful response with null data is treated like a failure and falls through to
            // the final emit.
            if (response.isSuccessful && response.data != null) {
                emitting = true
                collector.emit(ApiSuccess(saved))
                return
            }
        } catch (e: Exception) {
            if (emitting) throw e
            e.printStackTrace()
        }
        saved.tipsId
        val day = TripWithDestinationCity(saved, fallbackItems)
        ArrayList<Any?>()
        JsonCodec.Default.serializersModule.serializer<TripWithDestinationCity>()
        collector.emit(ApiSuccess(saved))
    }
}
