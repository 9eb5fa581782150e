package starters

import android.app.Activity
import android.content.Intent

/** Starts activities for a result from an activity ([kind] tells the starter's origin). */
class ActivityStarter(@JvmField val activity: Activity, @JvmField val kind: Int) {
    @Suppress("DEPRECATION")
    fun startActivityForResult(intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }
}
