package network

import app.trip.net.CacheControlInterceptor
import com.blankj.utilcode.util.NetworkUtils
import okhttp3.Interceptor

/**
 * The OkHttp set-up DataSourceInitializer builds the client from: the interceptor that serves
 * the HTTP cache ([commonInterceptor], added at both levels), then the application and network
 * interceptors added at start-up.
 */
class NetworkConfig {
    val commonInterceptor: Interceptor = CacheControlInterceptor()
    val interceptors: MutableList<Interceptor> = ArrayList()
    val networkInterceptors: MutableList<Interceptor> = ArrayList()
}

/** Replies may be fetched and cached only while the device is online; offline the cache answers. */
fun isCacheEnabled(): Boolean = NetworkUtils.isConnected()
