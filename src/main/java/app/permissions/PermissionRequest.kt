/*
 * Registers a one-off result handler under a fresh key and launches the system dialog. On the
 * answer it splits the requested names into granted and denied lists, and reports granted before
 * denied.
 */
package app.permissions

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts the system permission dialog for an activity and reports the answer to the callback:
 * the granted ones (with allGranted), then the denied ones (with whether the user chose not to be
 * asked again).
 */
object PermissionRequest {
    private val nextKey = AtomicInteger()

    @JvmStatic
    fun start(activity: Activity, permissions: List<String>, interceptor: Any?, callback: PermissionCallback) {
        // Throws ClassCastException unless the activity is a ComponentActivity.
        val componentActivity = activity as ComponentActivity
        val key = "app.permissions.request#" + nextKey.getAndIncrement()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // The handler unregisters its own launcher first, so each key serves a single answer.
        launcher = componentActivity.activityResultRegistry.register(
            key,
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            launcher?.unregister()
            val granted = ArrayList<String>()
            val denied = ArrayList<String>()
            for (permission in permissions) {
                // A name counts as granted if the dialog granted it or it is already held. For
                // example, CAMERA true and RECORD_AUDIO false give granted [CAMERA], denied
                // [RECORD_AUDIO] and allGranted false.
                if (result[permission] == true || PermissionChecker.isGranted(activity, permission)) {
                    granted.add(permission)
                } else {
                    denied.add(permission)
                }
            }
            if (granted.isNotEmpty()) {
                callback.onPermissionsGranted(granted, denied.isEmpty())
            }
            if (denied.isNotEmpty()) {
                // True when at least one denied name has no rationale to show.
                val doNotAskAgain = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                callback.launchIntent(denied, doNotAskAgain)
            }
        }
        launcher.launch(permissions.toTypedArray())
    }
}
