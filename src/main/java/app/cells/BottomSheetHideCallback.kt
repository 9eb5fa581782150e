/*
 * Calls onContentReady on the given sheet each time its bottom sheet settles in the collapsed
 * state. Slide progress is ignored.
 */
package app.cells

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.android.base.views.BaseDialogBottomSheet

class BottomSheetHideCallback(val sheet: BaseDialogBottomSheet) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            sheet.onContentReady()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
