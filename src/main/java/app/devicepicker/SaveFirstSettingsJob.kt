package app.devicepicker

import com.blankj.utilcode.util.GsonUtils
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Serialises the auto-driver devices as JSON and stores them under KEY_ plus the mode name.
 */
fun saveFirstSettingsJob(
    scope: CoroutineScope,
    key: SettingMode,
    viewModel: MarkSettingViewModel
) {
    scope.launch {
        val encryptionKey = key.name
        // The state is read when the coroutine runs, not when the job is created.
        val plaintext = GsonUtils.toJson(viewModel.state.value.autoDriverDevices)
        AppPreferences.putString("KEY_$encryptionKey", plaintext)
    }

}
