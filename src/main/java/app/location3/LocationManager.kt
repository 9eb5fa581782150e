package app.location3

import android.content.Context
import androidx.collection.SimpleArrayMap
import com.seldevex.app.location.AMapLocationService

val instances = SimpleArrayMap<Int, LocationManager2>()

/**
 * Always returns the AMap-backed service.
 */
fun createLocationService(context: Context): LocationManager2 {
    return AMapLocationService(context)
}

/**
 * 发起一次性定位请求
 * @param callback 回调函数
 */
fun requestSingleLocation(callback: ((LocationInfo) -> Unit)?) {
    val displayOptions = DisplayOptions(true, true, false, true)
    val service = instances[0] ?: throw RuntimeException("init LocationManager")
    service.request(0, displayOptions, callback)
}

/**
 * Makes sure the location service at index 0 exists, so that later one-off requests and the
 * main screen's release find it.
 */
fun warmupLocation() {
    if (instances[0] == null) {
        instances.put(0, createLocationService(util.AppContext.getApp()))
    }
}
