package permissions

import android.content.Context
import android.content.Intent

/** Starts activities from a plain context ([kind] tells the starter's origin). */
class ContextStarter(@JvmField val context: Context, @JvmField val kind: Int) {
    fun startActivity(intent: Intent) {
        context.startActivity(intent)
    }
}
