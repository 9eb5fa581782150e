/*
 * Suspends until the scaffold's bottom sheet is hidden and ignores the coroutine scope it is
 * given.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.devicepicker

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope

class HideSheetSuspend(
    val scaffoldState: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scaffoldState.bottomSheetState.hide()
    }
}
