/*
 * Passes each request on unchanged. When the response is 401 and a user is logged in, it logs the
 * session out and posts on the logout event channel first.
 */
package app.network

import com.jeremyliao.liveeventbus.LiveEventBus

import com.seldevex.datasource.UserSession
import okhttp3.Interceptor
import okhttp3.Response

class UnauthorizedLogoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401 && UserSession.isLoggedIn()) {
            UserSession.logout()
            LiveEventBus.get<Any>("com.telvavan.login.event.logout").post("")
        }
        return response
    }
}
