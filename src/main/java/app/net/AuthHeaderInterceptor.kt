/*
 * OkHttp interceptor that adds a User-Agent header from the token store to each request. When the
 * current auth state holds a non-empty access token, it also adds an Authorization header.
 */
package app.net

import okhttp3.Interceptor
import okhttp3.Response
import app.report.TokenStore

class AuthHeaderInterceptor(private val tokenStore: TokenStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("User-Agent", tokenStore.userAgent)
        val accessToken = tokenStore.authState.value?.accessToken
        if (!accessToken.isNullOrEmpty()) {
            // The token is sent as it is, with no scheme prefix.
            builder.addHeader("Authorization", accessToken)
        }
        return chain.proceed(builder.build())
    }
}
