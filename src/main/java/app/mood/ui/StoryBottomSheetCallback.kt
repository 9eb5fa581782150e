package app.mood.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.app.mood.FragmentFootprintMapStoryPage

class StoryBottomSheetCallback(
    val page: FragmentFootprintMapStoryPage,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val p = page
        val screenMaxHeight = p.maxSheetHeight.value
        val layoutParams = bottomSheet.layoutParams
        // Caps the sheet at the page's maximum height. Reassigning layoutParams and requesting
        // layout make the new height take effect.
        if (bottomSheet.height > screenMaxHeight) {
            bottomSheet.layoutParams.height = screenMaxHeight
            bottomSheet.layoutParams = layoutParams
            bottomSheet.requestLayout()
        }

        // When hidden, disable the back callback and hide the button
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            p.onBackPressedCallback.isEnabled = false
            p.requireBinding().actionButton.hide()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val p = page
        // Gives a pixel distance from the collapsed position. Upward offsets scale by the sheet
        // height, downward ones by the peek height. For example, offset -0.5 with a peek of 200
        // gives -100.
        val bottomSheetSlideOffset = if (slideOffset > 0) {
            slideOffset * bottomSheet.height
        } else {
            slideOffset * p.bottomSheet.peekHeight
        }
        val minPeekHeight = p.bottomSheet.peekHeight

        // Below the collapsed position the card stays in place; up to the peek height it moves with the sheet
        if (bottomSheetSlideOffset < 0) {
            p.requireBinding().poiCard.translationY = 0f
        } else if (bottomSheetSlideOffset <= minPeekHeight) {
            // At exactly zero the map is not re-centred, but the card's translation is still reset.
            if (bottomSheetSlideOffset != 0f) {
                p.location?.also {
                    p.requireBinding().mapView.moveMapCenter(it)
                }
            }
            p.requireBinding().poiCard.translationY = -bottomSheetSlideOffset
        }
    }
}
