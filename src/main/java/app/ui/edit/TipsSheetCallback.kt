/*
 * Keeps the bottom sheet no taller than the fragment's lazyDecoration height on every state
 * change, and moves the map up with the sheet while it is dragged.
 */
package app.ui.edit

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment

class TipsSheetCallback(val fragment: EditTipsDestRecordFragment, val sheetBehavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val maxHeight = fragment.lazyDecoration.value
        val lp = bottomSheet.layoutParams
        if (bottomSheet.height > maxHeight) {
            bottomSheet.layoutParams.height = maxHeight
            bottomSheet.layoutParams = lp
            bottomSheet.requestLayout()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val peekHeight = sheetBehavior.peekHeight
        // Positive offsets scale by the full sheet height, negative ones by the peek height; for
        // example, offset 0.5 on a 1000 px sheet gives 500.
        val offset2Height = if (slideOffset > 0) {
            bottomSheet.height
        } else {
            peekHeight
        }.toFloat()
        val slideHeight = slideOffset * offset2Height
        // Move the map along with the sheet only up to the peek height
        if (slideHeight < 0f) {
            // Below the collapsed position the map returns to its resting place.
            fragment.binding.mapView.translationY = 0f
        } else if (slideHeight <= peekHeight) {
            // Recentres on locationPoint and lifts the map by the slide distance; once slideHeight
            // exceeds peekHeight, neither branch runs and the map keeps its last offset.
            fragment.binding.mapView.showLocation(fragment.locationPoint)
            fragment.binding.mapView.translationY = -slideHeight
        }
    }
}
