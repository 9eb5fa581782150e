package app.activityresult

import android.content.Intent
import androidx.fragment.app.Fragment

/** A fragment that starts activities for results on behalf of a dispatcher (written from TypedDispatcher). */
class ActivityResultHost(private val fragment: Fragment) : ActivityResultStarter {
    @Suppress("DEPRECATION")
    override fun startActivityForResult(intent: Intent, code: Int) {
        fragment.startActivityForResult(intent, code)
    }
}
