package app.activityresult

import android.content.Intent

/** Starts an activity for a result (written from its caller, TypedDispatcher). */
interface ActivityResultStarter {
    fun startActivityForResult(intent: Intent, code: Int)
}
