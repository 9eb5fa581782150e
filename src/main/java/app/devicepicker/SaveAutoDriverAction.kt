package app.devicepicker

import app.json.JsonConverter
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel

fun saveAutoDriverAction(mode: SettingMode, viewModel: MarkSettingViewModel) {
    // The key comes from mode, for example AUTO_DRIVER gives "KEY_AUTO_DRIVER", not from the list
    // saved.
    AppPreferences.putString(
        "KEY_${mode.name}", JsonConverter.toJson(viewModel.state.value.autoDriverDevices)
    )
}
