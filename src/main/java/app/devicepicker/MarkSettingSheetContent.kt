@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.devicepicker

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.CoroutineScope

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
    // Reading uiState.value here recomposes this content when the state changes. The selection
    // callback uses id 0, and the two toggles differ only by their id.
    SettingsColumn(
        uiState.value,
        onSelectionChanged = MarkSheetListBuilder(
            context,
            sheetState,
            viewModel,
            scope,
            scaffoldState,
            uiState,
            0
        ),
        onToggleScanDevice = SettingToggleAction(viewModel, 0),
        onTogglePushServer = SettingToggleAction(viewModel, 1)
    )
}
