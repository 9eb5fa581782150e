package app.travel.schedule

import com.blankj.utilcode.util.GsonUtils

import util.AppContext
import kotlinx.coroutines.CoroutineScope

/**
 * Serializes [data] to JSON and stores it under [directCallsKey] with a
 * lifetime of 86400.
 */
suspend fun CoroutineScope.CacheWriter(
    directCallsKey: String,
    data: List<Any?>,
) {
    val json = GsonUtils.toJson(data)
    // The lifetime 86400 equals 24 × 60 × 60, one day if counted in seconds.
    AppContext.putCache(86400, directCallsKey, json)
}
