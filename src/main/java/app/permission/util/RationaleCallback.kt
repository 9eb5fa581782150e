package app.permission.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.permissions.PermissionCallback
import app.permissions.PermissionUtils

/**
 * The answer to a permission request started from the explanation dialog (DayClickHandler, after
 * PermissionHelper.request): [builder]'s onGranted runs when every permission was granted; on a
 * denial its onDenied runs, and when the user chose not to be asked again the app's system
 * settings page opens (for a result, code 1025, when [context] belongs to an activity).
 * This is the role that SharedStateHolder's kind 23 plays (launchIntent, onPermissionsGranted).
 */
class RationaleCallback(
    private val builder: RationaleDialogBuilder,
    private val context: Context,
) : PermissionCallback {

    override fun onPermissionsGranted(permissions: ArrayList<*>, allGranted: Boolean) {
        if (allGranted) {
            builder.onGranted?.invoke()
        }
    }

    override fun launchIntent(permissions: ArrayList<*>, doNotAskAgain: Boolean) {
        builder.onDenied?.invoke()
        if (doNotAskAgain) {
            val activity = PermissionUtils.findActivity(context)
            if (activity != null) {
                activity.startActivityForResult(settingsIntent(activity), 1025)
            } else {
                val settingsIntent = settingsIntent(context)
                if (context !is Activity) {
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(settingsIntent)
            }
        }
    }

    /** The system page of this app's details, where its permissions are granted. */
    private fun settingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
