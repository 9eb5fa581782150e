package app.devicepicker

/**
 * The two location modes that devices can be marked for. Each mode's switch is stored under
 * "KEY_ENABLE_" + its name, e.g. KEY_ENABLE_AUTO_DRIVER.
 */
enum class SettingMode {
    AUTO_DRIVER,
    POWER_SAVING,
}
