/*
 * Reads the stored auto-driver and power-saving device lists and both enabled flags, then emits
 * them as one new MarkSettingsState. The list keys match what the save actions write as "KEY_"
 * plus the mode name, and the flag keys match toggleEnabledAction's "KEY_ENABLE_" plus the mode
 * name.
 */
package app.devicepicker

import com.blankj.utilcode.util.GsonUtils

import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.vo.DeviceInfo
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel

suspend fun loadSettingsAction(viewModel: MarkSettingViewModel) {
    val powerSavingJson = AppPreferences.getString("KEY_POWER_SAVING", "")

    val autoDriverJson = AppPreferences.getString("KEY_AUTO_DRIVER", "")
    //autoDriver
    val autoDriverDevices = if (autoDriverJson.isNotEmpty()) {
        // The list type token makes Gson build DeviceInfo objects rather than generic maps.
        GsonUtils.fromJson<List<DeviceInfo>>(
            autoDriverJson, GsonUtils.getListType(DeviceInfo::class.java)
        )
    } else {
        emptyList()
    }

    //Save energy
    val toJsonMInfo = if (powerSavingJson == "null" || powerSavingJson.isEmpty()) {
        listOf<DeviceInfo>()
    } else {
        GsonUtils.fromJson<List<DeviceInfo>>(
            powerSavingJson, GsonUtils.getListType(DeviceInfo::class.java)
        )
    }

    val autoDriverEnabled = AppPreferences.mmkv.decodeBool("KEY_ENABLE_AUTO_DRIVER", false)
    val powerSavingEnabled = AppPreferences.mmkv.decodeBool("KEY_ENABLE_POWER_SAVING", false)

    viewModel.state.emit(
        MarkSettingsState(
            autoDriverDevices = autoDriverDevices,
            powerSavingDevices = toJsonMInfo,
            autoDriverEnabled = autoDriverEnabled,
            powerSavingEnabled = powerSavingEnabled,
            autoDriverActive = autoDriverEnabled
        )
    )
}
