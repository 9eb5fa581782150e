/*
 * Holds the permission names as constants and answers two questions: whether the device runs at
 * least a given API level, and whether a list of manifest entries declares a permission with a
 * high enough maxSdkVersion. addManifestPermission matches names ignoring case through
 * PermissionUtils.equalsPerm. It reports a missing or capped entry by throwing rather than by
 * returning a value.
 */
package app.permissions

import android.os.Build

/**
 * Platform level checks of the runtime permission request. The String constants name every
 * permission the request knows (read by reflection in debuggable builds).
 */
object PermissionSdk {
    /**
     * The constants keep the exact case of the platform names, though the manifest check compares
     * names without case.
     */
    const val ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
    const val ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
    const val ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION"
    const val ACCESS_MEDIA_LOCATION = "android.permission.ACCESS_MEDIA_LOCATION"
    const val READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE"
    const val WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"
    const val MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"
    const val READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES"
    const val READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO"
    const val READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO"
    const val READ_MEDIA_VISUAL_USER_SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
    const val CAMERA = "android.permission.CAMERA"
    const val RECORD_AUDIO = "android.permission.RECORD_AUDIO"
    const val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
    const val BLUETOOTH_SCAN = "android.permission.BLUETOOTH_SCAN"
    const val BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT"
    const val BLUETOOTH_ADVERTISE = "android.permission.BLUETOOTH_ADVERTISE"
    const val NEARBY_WIFI_DEVICES = "android.permission.NEARBY_WIFI_DEVICES"
    const val BODY_SENSORS = "android.permission.BODY_SENSORS"
    const val BODY_SENSORS_BACKGROUND = "android.permission.BODY_SENSORS_BACKGROUND"
    const val ACTIVITY_RECOGNITION = "android.permission.ACTIVITY_RECOGNITION"
    const val READ_PHONE_STATE = "android.permission.READ_PHONE_STATE"
    const val READ_PHONE_NUMBERS = "android.permission.READ_PHONE_NUMBERS"
    const val READ_CALENDAR = "android.permission.READ_CALENDAR"
    const val WRITE_CALENDAR = "android.permission.WRITE_CALENDAR"
    /**
     * These four are the names PermissionDefs.exempt lists as needing no <uses-permission> entry.
     */
    const val PICTURE_IN_PICTURE = "android.permission.PICTURE_IN_PICTURE"
    const val NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE"
    const val BIND_NOTIFICATION_LISTENER_SERVICE = "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE"
    /**
     * Unlike the others, this name uses the com.android.permission prefix, the same string exempt
     * holds.
     */
    const val GET_INSTALLED_APPS = "com.android.permission.GET_INSTALLED_APPS"

    /**
     * Q, R, S and TIRAMISU are levels 29, 30, 31 and 33, the levels most PermissionDefs.versions
     * entries carry.
     */
    @JvmStatic fun isApi29OrHigher(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    @JvmStatic fun isApi30OrHigher(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    @JvmStatic fun isApi31OrHigher(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    @JvmStatic fun isApi33OrHigher(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Checks that the manifest registers the permission, with a maxSdkVersion of at least
     * maxSdkVersion; throws when it does not.
     */
    @JvmStatic
    fun addManifestPermission(permission: String, maxSdkVersion: Int, registered: List<ManifestPermission>) {
        // Only the first entry whose name matches ignoring case is checked. No match throws
        // IllegalStateException, so an empty list always throws.
        val entry = registered.firstOrNull { PermissionUtils.equalsPerm(it.name, permission) }
            ?: throw IllegalStateException(
                "Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"$permission\" />",
            )
        // An equal cap passes: registered 32 with required 32 is fine, while registered 28 with
        // required 32 throws and asks for at least 32. A required Int.MAX_VALUE fails every entry
        // whose cap is below it, and the message then asks to delete the attribute.
        if (entry.maxSdkVersion < maxSdkVersion) {
            throw IllegalArgumentException(
                "The AndroidManifest.xml file <uses-permission android:name=\"$permission\" android:maxSdkVersion=\"${entry.maxSdkVersion}\" /> does not meet the requirements, " +
                    (if (maxSdkVersion != Int.MAX_VALUE) "the minimum requirement for maxSdkVersion is $maxSdkVersion" else "please delete the android:maxSdkVersion=\"${entry.maxSdkVersion}\" attribute"),
            )
        }
    }
}
