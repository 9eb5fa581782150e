package app.checklist

import app.permissions.PermissionCallback

/**
 * Permission answer that runs target (a () -> Unit) once every requested permission is granted.
 * kind is the id of the merged callback it came from.
 */
class PermissionResultCallback(private val target: Any, private val kind: Int) : PermissionCallback {
    @Suppress("UNCHECKED_CAST")
    override fun onPermissionsGranted(permissions: ArrayList<*>, allGranted: Boolean) {
        if (allGranted) {
            (target as () -> Unit).invoke()
        }
    }
}
