@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.devicepicker

import androidx.compose.material3.BottomSheetScaffoldState
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The confirm action of the mark sheet (DevicePicker's onConfirm, built in MarkSheetContent): with
 * the picked entries it hides the sheet and then applies them through [viewModel]
 * (HideSheetAndApplyMarks), launched in [scope], so invoke returns before the sheet has hidden.
 * This is the role that ComposeLambdaDispatcher's kind 0 played.
 */
class ApplyMarksAction(
    private val scope: CoroutineScope,
    private val sheetScaffoldState: BottomSheetScaffoldState,
    private val viewModel: MarkSettingViewModel,
) : (List<*>) -> Unit {
    override fun invoke(markNames: List<*>) {
        scope.launch(block = HideSheetAndApplyMarks(sheetScaffoldState, viewModel, markNames))
    }
}
