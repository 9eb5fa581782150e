/*
 * Builds a coroutine block that prepares the sheet content and, if the sheet is not yet expanded,
 * caps the scroll view at the lazyDecoration height, then expands the sheet.
 */
package app.ui.edit

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import kotlinx.coroutines.CoroutineScope

fun EditTipsDestRecordFragment.SheetHeightAdjuster(sheetBehavior: BottomSheetBehavior<*>): suspend CoroutineScope.() -> Unit = {
    prepareSheetContent()
    // Cap the scroll view at the maximum height before expanding the sheet
    if (sheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
        val view = binding.sheetContent.scrollView
        val maxHeight = lazyDecoration.value
        val lp = view.layoutParams
        if (view.height > maxHeight) {
            // The height is changed in place, then the params are reassigned and a layout is
            // requested so the new height is measured.
            view.layoutParams.height = maxHeight
            view.layoutParams = lp
            view.requestLayout()
        }
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
