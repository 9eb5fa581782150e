package app.network2

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/** Reports the default network becoming available or lost, on the main thread, once per change. */
class NetworkStateCallback(private val monitor: MonitorCap) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        postOnConnectivityChange(true)
    }

    override fun onLost(network: Network) {
        postOnConnectivityChange(false)
    }

    private fun postOnConnectivityChange(newState: Boolean) {
        Handler(Looper.getMainLooper()).post {
            val wasConnected = monitor.isConnected
            monitor.isConnected = newState
            if (wasConnected != newState) {
                monitor.listener.onConnectivityChanged(newState)
            }
        }
    }
}
