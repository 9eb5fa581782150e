package app.report

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the drive client signs its requests with: the user agent it sends and the current
 * authorization (null before sign-in). Written from its caller, app.net.AuthHeaderInterceptor.
 */
class TokenStore(val userAgent: String) {
    val authState = MutableStateFlow<Authorization?>(null)

    /** One authorization of the drive: the access token sent in the Authorization header. */
    class Authorization(val accessToken: String?)
}
