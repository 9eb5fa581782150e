/*
 * Runs loadSettingsAction on Dispatchers.IO so preference reads and parsing leave the caller's
 * thread.
 */
package app.devicepicker

import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSettingsLauncher(viewModel: MarkSettingViewModel) {
    withContext(Dispatchers.IO) {
        loadSettingsAction(viewModel)
    }
}
