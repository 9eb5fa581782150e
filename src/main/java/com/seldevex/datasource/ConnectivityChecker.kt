package com.seldevex.datasource

/**
 * The sign-in state the repositories check before they call the server: every "is..." check asks
 * whether a user is signed in (login flag and token), the ids and tokens are the signed-in user's.
 */
object ConnectivityChecker {
    fun isLoggedIn(): Boolean = UserSession.isLoggedIn()
    fun isNetworkAvailable(): Boolean = UserSession.isLoggedIn()
    fun isOnline(): Boolean = UserSession.isLoggedIn()
    fun isSyncEnabled(): Boolean = UserSession.isLoggedIn()
    fun isEnabled(): Boolean = UserSession.isLoggedIn()
    fun isAvailable(): Boolean = UserSession.isLoggedIn()

    fun getUid(): String = UserSession.getUid()
    fun currentUserId(): String = UserSession.getUid()

    fun token(): String = AppPreferences.getString("token", "")
    fun authToken(): String = AppPreferences.getString("token", "")
    fun userToken(): String = AppPreferences.getString("token", "")

    fun getIdGenerator(): IdGenerator = IdGenerator.getInstance()
    fun idGenerator(): IdGenerator = IdGenerator.getInstance()
}
