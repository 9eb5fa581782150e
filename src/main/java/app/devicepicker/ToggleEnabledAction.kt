/*
 * Saves a mode's enabled flag under "KEY_ENABLE_" plus the mode name on Dispatchers.IO, then
 * mirrors it in the state. For AUTO_DRIVER the flag also sets autoDriverActive, while POWER_SAVING
 * changes only powerSavingEnabled.
 */
package app.devicepicker

import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun toggleEnabledAction(
    viewModel: MarkSettingViewModel, mode: SettingMode, enabled: Boolean
) {

    // The flag is written first, so the state changes only after the write returns.
    withContext(Dispatchers.IO) {
        com.seldevex.datasource.AppPreferences.putBoolean("KEY_ENABLE_${mode.name}", enabled)
    }

    val state = viewModel.state
    state.update {

        when (mode) {
            SettingMode.AUTO_DRIVER -> {

                it.copy(
                    autoDriverEnabled = enabled, autoDriverActive = enabled
                )
            }

            SettingMode.POWER_SAVING -> {


                it.copy(
                    powerSavingEnabled = enabled
                )
            }
        }
    }
}
