/*
 * Both methods turn ActivityNotFoundException into false, so a caller can fall back when no
 * activity answers the intent; other exceptions still propagate.
 */
package permissions

import android.content.ActivityNotFoundException
import android.content.Intent
import starters.ActivityStarter

/** Starts a settings intent; when no screen answers it, nothing is started. */
object IntentLauncher {
    @JvmStatic
    fun start(starter: ContextStarter, intent: Intent): Boolean = try {
        starter.startActivity(intent)
        // True only means the start call returned.
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    @JvmStatic
    fun startForResult(starter: ActivityStarter, intent: Intent, requestCode: Int): Boolean = try {
        starter.startActivityForResult(intent, requestCode)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
