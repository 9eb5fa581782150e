package app.util

import com.blankj.utilcode.util.NetworkUtils

/** Whether the app may talk to its server now: all of these ask whether the network is connected. */
object AppConfig2 {

    @JvmStatic
    fun isNetworkAvailable(): Boolean = NetworkUtils.isConnected()

    @JvmStatic
    fun isNetworkConnected(): Boolean = NetworkUtils.isConnected()

    @JvmStatic
    fun isEnabled(): Boolean = NetworkUtils.isConnected()

    @JvmStatic
    fun isFeatureEnabled(): Boolean = NetworkUtils.isConnected()

    @JvmStatic
    fun isSyncEnabled(): Boolean = NetworkUtils.isConnected()

    @JvmStatic
    fun isSyncAllowed(): Boolean = NetworkUtils.isConnected()

    @JvmStatic
    fun canSync(): Boolean = NetworkUtils.isConnected()

    @JvmStatic
    fun isCloudEnabled(): Boolean = NetworkUtils.isConnected()

    @JvmStatic
    val isHasApiKey: Boolean
        get() = NetworkUtils.isConnected()
}

