package supplier

import android.content.Context
import android.net.ConnectivityManager
import app.task.ContextProvider

/** The ConnectivityManager, looked up once on first use and then kept (Glide's memorized supplier). */
class NetworkManagerSupplier(private val contextProvider: ContextProvider) {
    @Volatile
    private var manager: ConnectivityManager? = null

    fun get(): ConnectivityManager {
        manager?.let { return it }
        synchronized(this) {
            val found = manager ?: contextProvider().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager = found
            return found
        }
    }
}
