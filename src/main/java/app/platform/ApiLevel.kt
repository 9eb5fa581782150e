package app.platform

object ApiLevel {
    /** The Android SDK level of this device, or null off Android (read by reflection, as kotlin-stdlib does). */
    @JvmField
    val sdkInt: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").getInt(null)
    } catch (e: Throwable) {
        null
    }
}
