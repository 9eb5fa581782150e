package app.devicepicker

import com.seldevex.datasource.vo.DeviceInfo

/**
 * State of the mark (scene recognition) settings sheet: the devices saved for auto-driver and
 * power-saving mode and the switches. firstList/secondList are the two device lists the picker
 * shows (the Wi-Fi and Bluetooth devices the last scan found); secondarySelection names the power-saving devices listed under that switch.
 */
data class MarkSettingsState(
    val autoDriverDevices: List<DeviceInfo> = emptyList(),
    val powerSavingDevices: List<DeviceInfo> = emptyList(),
    val autoDriverEnabled: Boolean = false,
    val powerSavingEnabled: Boolean = false,
    val autoDriverActive: Boolean = false,
    val autoSceneEnabled: Boolean = autoDriverActive,
    val secondarySelection: List<String> = powerSavingDevices.map { it.name },
    /** Wi-Fi networks and Bluetooth devices found by the last scan, less those already assigned. */
    val wifiDevices: List<DeviceInfo> = emptyList(),
    val bluetoothDevices: List<DeviceInfo> = emptyList(),
) {
    val firstList: List<DeviceInfo> get() = wifiDevices
    val secondList: List<DeviceInfo> get() = bluetoothDevices
}
