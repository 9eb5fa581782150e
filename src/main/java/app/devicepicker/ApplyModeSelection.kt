package app.devicepicker

import com.seldevex.datasource.vo.DeviceInfo
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Merges the targets into the list of the current mode, dropping duplicates, then saves it off the main thread.
internal suspend fun MarkSettingViewModel.applyModeSelection(targets: List<DeviceInfo>) {
    // With no mode selected, nothing is merged or saved.
    val mode = loadJob ?: return
    when (mode) {
        SettingMode.AUTO_DRIVER -> {
            // Targets go first and distinct() keeps first occurrences, so targets [B] with list
            // [A, B] become [B, A].
            state.update { it.copy(autoDriverDevices = (targets + it.autoDriverDevices).distinct()) }
            withContext(Dispatchers.IO) { saveFirstSettingsJob(this, mode, this@applyModeSelection) }
        }
        SettingMode.POWER_SAVING -> {
            state.update { it.copy(powerSavingDevices = (targets + it.powerSavingDevices).distinct()) }
            withContext(Dispatchers.IO) { saveSecondSettingsJob(this, mode, this@applyModeSelection) }
        }
    }
}
