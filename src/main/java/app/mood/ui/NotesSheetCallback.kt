/*
 * A one-shot bottom-sheet listener: when the sheet collapses, it unregisters itself from the
 * fragment's behavior and runs onDismiss, and it ignores every other state and every slide.
 */
package app.mood.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.app.mood.NotesFragmentA

class NotesSheetCallback(
    val fragment: NotesFragmentA,
    val onDismiss: () -> Unit,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // The callback is removed before onDismiss runs, so a later collapse does not call
            // onDismiss again through this instance.
            fragment.behavior.removeBottomSheetCallback(this)
            onDismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
