/*
 * Expands the scaffold's bottom sheet only when the settings state has items in its first or
 * second list, so an empty sheet stays where it is.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.devicepicker

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.State

internal class ExpandSheetIfNeeded(
    private val scaffoldState: BottomSheetScaffoldState,
    private val uiState: State<MarkSettingsState>
) {
    suspend fun expand() {
        if (uiState.value.firstList.isNotEmpty() || uiState.value.secondList.isNotEmpty()) {
            scaffoldState.bottomSheetState.expand()
        }
    }
}
