@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.devicepicker

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun MarkSettingSheetContent(
    paddingValues: PaddingValues,
    uiState: State<MarkSettingsState>,
    context: Context,
    sheetState: SheetState,
    viewModel: MarkSettingViewModel,
    scope: CoroutineScope,
    scaffoldState: BottomSheetScaffoldState
) {
    // Reading uiState.value here recomposes this content when the state changes. The power-saving
    // action starts the device scan (builder id 0); the two updates change the settings state.
    SettingsColumn(
        uiState.value,
        onPowerSavingAction = MarkSheetListBuilder(
            context,
            sheetState,
            viewModel,
            scope,
            scaffoldState,
            uiState,
            0
        ).let { builder -> { builder(SettingMode.POWER_SAVING) } },
        onSelectionUpdate = { change -> viewModel.state.update(change) },
        // Each mode stores the state's value as it is when stored: a second switch tapped while the first's values
        // are being stored is stored after it, not overwritten by the first's older values.
        onSwitchUpdate = { change -> viewModel.state.update(change); scope.launch { toggleEnabledAction(viewModel, SettingMode.AUTO_DRIVER, viewModel.state.value.autoSceneEnabled); toggleEnabledAction(viewModel, SettingMode.POWER_SAVING, viewModel.state.value.powerSavingEnabled) } }
    )
}
