/*
 * Each call launches a fresh coroutine in scope and returns without waiting; kind 0 runs
 * SheetHideCoroutine and any other kind HideSheetSuspend, both built from scaffoldState.
 */
package app.devicepicker

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ScaffoldSheetAction(
    val scope: CoroutineScope,
    val scaffoldState: BottomSheetScaffoldState,
    val kind: Int,
) : () -> Unit {
    // Launches the sheet coroutine selected by kind in the given scope.
    override fun invoke() {
        if (kind != 0) {
            // The result of HideSheetSuspend is invoked with the launched coroutine's own scope.
            scope.launch { HideSheetSuspend(scaffoldState)(this) }
        } else {
            scope.launch { SheetHideCoroutine(scaffoldState)() }
        }
    }
}
