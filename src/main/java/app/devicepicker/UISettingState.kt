/*
 * Holds four device lists and three flags, empty or false by default; as a data class it changes
 * through copy.
 */
package app.devicepicker

import com.seldevex.datasource.vo.DeviceInfo

internal data class UISettingState(
    val autoList: List<DeviceInfo> = emptyList(),
    val powerSavingList: List<DeviceInfo> = emptyList(),
    val wifiList: List<DeviceInfo> = emptyList(),
    val blueList: List<DeviceInfo> = emptyList(),
    val enableAuto: Boolean = false,
    val enableSaving: Boolean = false,
    val auto: Boolean = false,
)
