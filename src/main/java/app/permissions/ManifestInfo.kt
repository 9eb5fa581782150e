package app.permissions

/** A <uses-permission> of the app's manifest. maxSdkVersion is Int.MAX_VALUE when not set. */
class ManifestPermission(val name: String, val maxSdkVersion: Int = Int.MAX_VALUE, val usesPermissionFlags: Int = 0) {
    companion object {
        /** android:usesPermissionFlags="neverForLocation" */
        const val neverForLocationFlag = 0x10000
    }
}

/** An <activity> of the app's manifest. */
class ManifestActivity(val name: String, val supportsPip: Boolean)

/** A <service> of the app's manifest. */
class ManifestService(val name: String, val permission: String?)

/** The <application> of the app's manifest. */
class ManifestApplication(val name: String, val requestLegacyExternalStorage: Boolean)

/** What the permission checks read from the app's manifest. */
class ManifestInfo(
    val permissions: ArrayList<ManifestPermission>,
    val activities: ArrayList<ManifestActivity>,
    val services: ArrayList<ManifestService>,
    val application: ManifestApplication? = null,
)
