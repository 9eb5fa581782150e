package app.devicepicker

import androidx.compose.material3.BottomSheetScaffoldState
import m8.A_2
import m8.D_2

class ScaffoldSheetAction(
    val scope: A_2,
    val scaffoldState: BottomSheetScaffoldState,
    val kind: Int,
) : () -> Unit {
    // Launches the sheet coroutine selected by kind in the given scope.
    override fun invoke() {
        // Any nonzero kind takes this branch; only kind 0 launches SheetHideCoroutine, so a new
        // kind value needs its own branch.
        if (kind != 0) {
            D_2.A(scope, null, null, HideSheetSuspend(scaffoldState, null), 3)
        } else {
            D_2.A(scope, null, null, SheetHideCoroutine(scaffoldState, null), 3)
        }
    }
}
