package app.permissions

/**
 * Answer of a runtime permission request: onPermissionsGranted with the granted ones (allGranted
 * when every requested one was), launchIntent with the denied ones (doNotAskAgain when the user
 * chose not to be asked again, so only the settings screen can grant them).
 */
interface PermissionCallback {
    fun onPermissionsGranted(permissions: ArrayList<*>, allGranted: Boolean)

    fun launchIntent(permissions: ArrayList<*>, doNotAskAgain: Boolean) {}

    fun onAllGranted(permissions: ArrayList<*>, allGranted: Boolean) = onPermissionsGranted(permissions, allGranted)
}
