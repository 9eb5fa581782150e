package app.devicepicker

/** Told that the switch of a mark setting ([mode]: auto driver or power saving) was turned on or off. */
fun interface SettingCallback {
    fun invoke(mode: SettingMode, enabled: Boolean)
}
