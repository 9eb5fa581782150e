/*
 * Scans for devices on Dispatchers.IO, then calls denied back on the caller's context once the
 * state is updated.
 */
package app.devicepicker

import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun scanAndNotifyAction(
    denied: () -> Unit, viewModel: MarkSettingViewModel
) {
    withContext(Dispatchers.IO) {
        scanDevicesAction(viewModel)
    }

    denied()
}
