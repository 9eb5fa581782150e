/*
 * Acts as the setup step handed to a permission rationale builder and installs a granted callback.
 * Unless the sheet is already expanded, that callback shows a scan loading popup, records the mode
 * on the view model and starts a scan. When the scan finishes, it expands the sheet if there are
 * results and dismisses the popup.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.devicepicker

import android.content.Context
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import razerdp.basepopup.BasePopupWindow
import app.map2.LoadingDialogHelper
import app.permission.util.RationaleDialogBuilder
import com.seldevex.android.base.AppWaitScanLoading
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class MarkSettingSheetCallback(
    private val sheetState: SheetState,
    private val context: Context,
    private val viewModel: MarkSettingViewModel,
    private val selection: SettingMode,
    private val scope: CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val uiSettingState: State<MarkSettingsState>,
) : (RationaleDialogBuilder) -> Unit {

    /** Scans for devices once the Bluetooth permissions are granted. */
    override fun invoke(builder: RationaleDialogBuilder) {
        builder.onGranted = { onGranted() }
    }

    private fun onGranted() {
        // Nothing happens while the sheet is expanded, so the scan starts only from a collapsed or
        // hidden sheet.
        if (sheetState.currentValue != SheetValue.Expanded) {
            // LoadingDialogHelper reaches the popup only through this WeakReference, which is how
            // the dispatcher's dismiss finds it later.
            val loadingRef = WeakReference<BasePopupWindow>(AppWaitScanLoading(context))
            LoadingDialogHelper.dialogRef = loadingRef
            loadingRef.get()?.showPopupWindow()
            viewModel.loadJob = selection
            viewModel.viewModelScope.launch {
                // Dispatcher id 0 carries the scope, scaffold state and settings state in that
                // order, which is the order its branch casts them in.
                scanAndNotifyAction(SheetActionDispatcher(scope, scaffoldState, 0, uiSettingState), viewModel)
            }
        }
    }

}
