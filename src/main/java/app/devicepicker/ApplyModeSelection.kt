package app.devicepicker

import com.seldevex.datasource.vo.DeviceInfo
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Merges the targets into the list of the current mode, dropping duplicates, then saves it off the main thread.
internal suspend fun MarkSettingViewModel.applyModeSelection(targets: List<DeviceInfo>) {
    // With no mode selected, nothing is merged or saved.
    val mode = settingMode ?: return
    when (mode) {
        SettingMode.AUTO_DRIVER -> {
            // Targets go first and distinct() keeps first occurrences, so targets [B] with list
            // [A, B] become [B, A].
            _states.update { it.copy(autoList = (targets + it.autoList).distinct()) }
            withContext(Dispatchers.IO) { persistSelection(mode) }
        }
        SettingMode.POWER_SAVING -> {
            _states.update { it.copy(powerSavingList = (targets + it.powerSavingList).distinct()) }
            withContext(Dispatchers.IO) { persistSelection(mode) }
        }
    }
}
