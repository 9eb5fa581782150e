/*
 * Hides the scaffold's bottom sheet when invoked from a coroutine, suspending until the hide ends.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.devicepicker

import androidx.compose.material3.BottomSheetScaffoldState

class SheetHideCoroutine(private val scaffoldState: BottomSheetScaffoldState) {
  suspend operator fun invoke() {
    scaffoldState.bottomSheetState.hide()
  }
}
