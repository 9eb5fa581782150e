/*
 * Drives the notes screen's floating buttons and blur from a bottom sheet. While the sheet slides,
 * the toggle fab is lifted, shifted left and rotated in proportion to the slide offset, and the
 * fragment's blur overlay follows the same offset. Reaching the expanded state registers a back
 * handler and hands the sheet's controls to a task dispatcher. Collapsed and half-expanded states
 * reset the blur to zero.
 */
package app.mood.ui

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import util.AppContext
import app.devicepicker.MarkSheetListBuilder
import dimens.dp
import app.entity.TaskDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.app.mood.NotesFragmentA

class NotesSheetSlideCallback(
    private val fragment: NotesFragmentA,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Any upward offset hides the other fab; at 0 or below, the fragment decides its
        // visibility again.
        if (slideOffset > 0) {
            fragment.binding.hideableFab.hide()
        } else {
            fragment.updateFabVisibility()
        }
        val fab = fragment.binding.toggleFab
        // Lift distance is the sheet height minus half the fab height, less the fab's bottom
        // margin. For example, a 600 px sheet, 56 px fab and 16 px margin give 600 - 28 - 16 =
        // 556.
        val targetTransY =
            (fragment.binding.sheetContent.root.height - fragment.binding.toggleFab.height / 2) - ((fragment.binding.toggleFab.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        // Negated so the fab moves up; at offset 0.5 it rises half of that distance.
        fab.translationY = -((targetTransY) * slideOffset)
        // real screen width in pixels, -1 when no window manager is available
        val windowManager = AppContext.context().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val width = if (windowManager == null) {
            -1
        } else {
            val point = Point()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(point)
            point.x
        }
        // Shifts the fab left toward the screen's horizontal centre, 10 dp short of it, in
        // proportion to the offset.
        fab.translationX = -(width / 2f - fab.width / 2 - 10.dp) * slideOffset
        fab.customSize = ((50.dp) * slideOffset).toInt().coerceAtLeast(50.dp)
        // Rotation reaches 45 degrees when the sheet is fully expanded.
        fab.rotation = 45f * slideOffset
        // Blur strength follows the offset, and the flag turns true once the sheet is past
        // halfway.
        fragment.applyBlurOverlay(slideOffset, slideOffset > .5)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // Registering the back handler goes through the fragment's main-thread helper.
                fragment.mainThread {
                    fragment.registerBackHandler()
                }
                with(fragment.binding.sheetContent) {
                    val firstButton = primaryButton
                    val secondButton = secondaryButton
                    val thirdButton = tertiaryButton
                    val switchView = optionSwitch
                    val segmentedGroup = segmentGroup
                    // Passes the three buttons, the switch, the segment group and the value 2 to a
                    // dispatcher under a fixed key, then runs its check.
                    TaskDispatcher("key_mood_first_show_item_guide").apply {
                        first = MarkSheetListBuilder(
                            fragment,
                            firstButton,
                            secondButton,
                            thirdButton,
                            switchView,
                            segmentedGroup,
                            2
                        )
                        check()
                    }
                }
            }

            // Collapsing resets the blur fully.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.applyBlurOverlay(0f, false)
            }

            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                fragment.applyBlurOverlay(0f, false)
            }

            else -> {}
        }
    }
}
