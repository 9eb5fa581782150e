/*
 * Wraps every response body in a ProgressResponseBody keyed by the request URL, so progress is
 * reported while the caller reads that body.
 */
package app.download.progress

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Creates an OkHttp interceptor for monitoring progress over [ImageRequestTarget]
 */
class ProgressInterceptor(private val listener: MapRegistry) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val response = chain.proceed(request)
    return response.newBuilder()
        .body(ProgressResponseBody(request.url, response.body, listener))
        .build()
  }
}
