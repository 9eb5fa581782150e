package permission

import android.app.Activity
import android.content.Context
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import app.permission.util.RationaleDialogBuilder

/** The storage permissions of [PermissionHelper]. */
val STORAGE_PERMISSIONS: Array<String> get() = PermissionHelper.STORAGE_PERMISSIONS

fun hasPermissions(context: Context, vararg permissions: String): Boolean =
    PermissionHelper.hasPermissions(context, arrayOf(*permissions))

/**
 * Asks for [permissions] after the storage explanation dialog; [onGranted] runs once they are all
 * granted (at once when they already are), [onDenied] when the user declines.
 */
fun Activity.requestPermissionsWithDialog(
    onDenied: () -> Unit,
    permissions: Array<String>,
    force: Boolean,
    onGranted: () -> Unit,
) = PermissionHelper.request(this, PermissionRationale(0), permissions, force) { builder: RationaleDialogBuilder ->
    builder.onGranted = onGranted
    builder.onDenied = onDenied
}
