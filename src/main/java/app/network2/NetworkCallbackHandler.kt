package app.network2

import com.bumptech.glide.manager.ConnectivityMonitor

/**
 * Tells every connectivity listener registered with the monitor holder (its extra set) that the
 * device went on or off line.
 */
class NetworkCallbackHandler(private val holder: TypeAdapterHolder) {
    fun onConnectivityChanged(isConnected: Boolean) {
        val listeners = synchronized(holder) { ArrayList(holder.extra as HashSet<*>) }
        for (listener in listeners) {
            (listener as ConnectivityMonitor.ConnectivityListener).onConnectivityChanged(isConnected)
        }
    }
}
