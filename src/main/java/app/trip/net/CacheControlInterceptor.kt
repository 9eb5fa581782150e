/*
 * Sets caching for each call from isCacheEnabled. When caching is off, requests are forced to
 * OkHttp's cache; when it is on, a request's own Cache-Control header is copied onto the response.
 */
package app.trip.net

import network.isCacheEnabled
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import strings.orDefault

class CacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // FORCE_CACHE answers only from the cache and gives a 504 when nothing is stored.
        if (!isCacheEnabled()) {
            request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()
        }
        var response = chain.proceed(request)
        if (isCacheEnabled()) {
            val cacheControl = if (request.header("Cache-Control") != null) {
                request.cacheControl.toString().orDefault("public, max-age=120")
            } else {
                null
            }
            if (cacheControl != null) {
                response = response.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build()
            }
        }
        return response
    }
}
