package com.seldevex.datasource

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the app's third-party web calls (AMap weather and place search, the 12306 train endpoints, pullword) at a
 * replacement when the system property `thirdparty.base.url` names one (e.g. `http://127.0.0.1:8089/`, the
 * stand-in server in stubs/server): requests to those hosts keep their path and query and get the replacement's
 * scheme, host and port. Without the property every request goes out unchanged.
 */
class ThirdPartyBaseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = System.getProperty("thirdparty.base.url")
        if (base.isNullOrEmpty() || request.url.host !in HOSTS) return chain.proceed(request)
        val target = base.toHttpUrl()
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        /** The third-party hosts the app calls by full URL and the replacement answers. */
        val HOSTS = setOf("restapi.amap.com", "kyfw.12306.cn", "search.12306.cn", "api.pullword.com")
    }
}
