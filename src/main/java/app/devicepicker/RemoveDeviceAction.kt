/*
 * Removes a device from one mode's list in the view-model state, then persists that mode's
 * settings on Dispatchers.IO. The state is updated first, so the save job reads the list without
 * the device. List minus drops only the first element equal to the device.
 */
package app.devicepicker

import com.seldevex.datasource.vo.DeviceInfo
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun removeDeviceAction(
    mode: SettingMode, viewModel: MarkSettingViewModel, device: DeviceInfo
) {
    val state = viewModel.state

    when (mode) {
        SettingMode.POWER_SAVING -> {
            state.update {
                it.copy(
                    powerSavingDevices = (it.powerSavingDevices - device)
                )
            }
            // Power saving persists through saveSecondSettingsJob.
            withContext(Dispatchers.IO) {
                saveSecondSettingsJob(this, mode, viewModel)
            }
        }

        SettingMode.AUTO_DRIVER -> {

            state.update {
                it.copy(
                    autoDriverDevices = (it.autoDriverDevices - device)
                )
            }
            withContext(Dispatchers.IO) {
                // Auto driver persists through saveFirstSettingsJob instead.
                saveFirstSettingsJob(this, mode, viewModel)
            }
        }
    }
}
