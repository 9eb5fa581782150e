/*
 * Hides a bottom sheet scaffold's sheet and then starts applying the chosen mark list through the
 * settings view model.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.devicepicker

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.lifecycle.viewModelScope
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetAndApplyMarks(
    val scaffoldState: BottomSheetScaffoldState,
    val viewModel: MarkSettingViewModel,
    val markList: List<*>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is unused; the apply runs in viewModelScope, so it is tied to the view
     * model rather than to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scaffoldState.bottomSheetState.hide()
        // The marks are applied only after the sheet has finished hiding.
        viewModel.viewModelScope.launch {
            viewModel.applyModeSelection(markList as List<com.seldevex.datasource.vo.DeviceInfo>)
        }
    }
}
