package app.permissions

/**
 * Facts about permissions: versions gives the API level each newer permission came with, exempt
 * lists those that need no <uses-permission> entry (granted through settings screens or app ops).
 */
object PermissionDefs {
    @JvmField
    val versions: Map<String, Int> = mapOf(
        "android.permission.ACCESS_BACKGROUND_LOCATION" to 29,
        "android.permission.ACCESS_MEDIA_LOCATION" to 29,
        "android.permission.ACTIVITY_RECOGNITION" to 29,
        "android.permission.MANAGE_EXTERNAL_STORAGE" to 30,
        "android.permission.BLUETOOTH_SCAN" to 31,
        "android.permission.BLUETOOTH_CONNECT" to 31,
        "android.permission.BLUETOOTH_ADVERTISE" to 31,
        "android.permission.READ_MEDIA_IMAGES" to 33,
        "android.permission.READ_MEDIA_VIDEO" to 33,
        "android.permission.READ_MEDIA_AUDIO" to 33,
        "android.permission.POST_NOTIFICATIONS" to 33,
        "android.permission.NEARBY_WIFI_DEVICES" to 33,
        "android.permission.BODY_SENSORS_BACKGROUND" to 33,
        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" to 34,
        "android.permission.READ_PHONE_NUMBERS" to 26,
    )

    @JvmField
    val exempt: ArrayList<String> = arrayListOf(
        "android.permission.NOTIFICATION_SERVICE",
        "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE",
        "android.permission.PICTURE_IN_PICTURE",
        "com.android.permission.GET_INSTALLED_APPS",
    )
}
