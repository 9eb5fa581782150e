package app.network2

import supplier.NetworkManagerSupplier

/**
 * Watches the default network (Glide's framework connectivity monitor for API 24+): [isConnected]
 * is the last known state and [networkCallback] the callback registered with the ConnectivityManager.
 */
class MonitorCap(
    @JvmField val connectivityManagerSupplier: NetworkManagerSupplier,
    @JvmField val listener: NetworkCallbackHandler,
) {
    @JvmField
    @Volatile
    var isConnected: Boolean = false

    @JvmField
    val networkCallback: NetworkStateCallback = NetworkStateCallback(this)
}
