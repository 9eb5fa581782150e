package app.permission

import android.content.Context
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale

/** The permission sets and requests of the mood screens, over PermissionHelper. */
object AppPermissions {
    val STORAGE_PERMISSIONS: Array<String>
        get() = PermissionHelper.STORAGE_PERMISSIONS

    /**
     * Asks for the location permissions, explaining why with [rationale] (the location text when it
     * is not a PermissionRationale); [block] sets up the dialog's buttons.
     */
    fun requestLocationPermission(context: Context, rationale: Any? = null, block: Function1<*, *>? = null) =
        PermissionHelper.requestLocationPermission(
            context, false, rationale as? PermissionRationale ?: PermissionRationale(4), block
        )
}
