package app.devicepicker

import com.blankj.utilcode.util.GsonUtils

import com.seldevex.datasource.AppPreferences
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel

/**
 * Writes the auto-driver list as JSON under "KEY_" plus the mode name; the key follows the mode
 * argument.
 */
fun saveAutoDriverAction(mode: SettingMode, viewModel: MarkSettingViewModel) {
    AppPreferences.putString(
        "KEY_${mode.name}", GsonUtils.toJson(viewModel.state.value.autoDriverDevices)
    )
}
