/*
 * Dispatches story page clicks by clickType to one of three pop-ups: the map style dialog, the
 * manage-locations dialog, or the date menu. Each branch gives haptic feedback and ignores clicks
 * within 200 ms of the last handled one. It then opens its pop-up and wires in the handlers that
 * later redraw or move the map, then records the click time.
 */
package app.mood.ui

import android.os.SystemClock
import strings.orDefault
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.os.bundleOf
import com.seldevex.app.mood.FragmentFootprintMapStoryPage
import com.seldevex.app.mood.databinding.MoodFragmentStoryPageLayoutBinding
import com.seldevex.app.mood.dialog.MoodManagerLocationsDialog
import com.seldevex.app.mood.dialog.MoodSelectDatePopMenu
import com.seldevex.app.mood.dialog.MoodSettingMapStyleDialog
import app.location2.LambdaAdapter
import app.blur.AppUtils

internal class StoryPageClickListener(
    private val page: FragmentFootprintMapStoryPage,
    private val binding: MoodFragmentStoryPageLayoutBinding,
    private val clickType: Int,
) : View.OnClickListener {

    /**
     * Kept per listener instance, so each button debounces on its own. The starting value of 0
     * lets the first click through.
     */
    private var lastClickTime = 0L
    override fun onClick(v: View) {
        when (clickType) {
            0 -> { // map style dialog
                // Feedback comes before the debounce check, so rejected clicks still vibrate.
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return
                val parentFragmentManager = page.childFragmentManager
                val dialog = MoodSettingMapStyleDialog().apply {
                    arguments = bundleOf("showTrackLine" to true)
                }
                dialog.show(parentFragmentManager, "MoodSettingMapStyleDialog")
                // Handlers are attached after show(). The dialog gets a full-redraw handler for
                // state changes and a text-only handler for style changes.
                dialog.pickerState = LambdaAdapter(page, 2)
                dialog.mapStateHolder = MapStyleChangeHandler(page, binding)
                dialog.mapStyleHolder = MapUpdateHandler(binding, 0)
                lastClickTime = SystemClock.elapsedRealtime()
            }

            1 -> { // manage locations dialog
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return
                val str =
                    (page.selectionHand.selectData as String?).orDefault("")
                val dialog = MoodManagerLocationsDialog(page, str)
                dialog.showPopupWindow()
                // Picking a location then moves the camera to it.
                dialog.onLocationSelected = MapUpdateHandler(binding, 1)
                lastClickTime = SystemClock.elapsedRealtime()

            }

            else -> { // date selection menu
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return
                // With one date or none there is nothing to choose, so the menu is skipped, but
                // the click time is still recorded.
                if (page.locationViewModel.dateList.size > 1) {
                    val dates = page.locationViewModel.dateList
                    MoodSelectDatePopMenu(
                        page,
                        page.selectionHand,
                        dates,
                        MapStyleChangeHandler(binding, page)
                    ).showPopupWindow(binding.anchor)
                }
                lastClickTime = SystemClock.elapsedRealtime()

            }
        }
    }
}
