/*
 * Reacts to any checked-state change, ignoring the new state: mode 0 turns off showTrackOverlay
 * before onDateChecked, and other modes call onSummaryChecked on the footprint map story page.
 */
package app.mood.ui

import com.google.android.material.checkbox.MaterialCheckBox
import com.seldevex.app.mood.FragmentFootprintMapStoryPage

class StoryPageCheckedListener(val page: FragmentFootprintMapStoryPage, val mode: Int) :
    MaterialCheckBox.OnCheckedStateChangedListener {
    override fun onCheckedStateChangedListener(
        checkBox: MaterialCheckBox,
        state: Int
    ) {
        when (mode) {
            0 -> {
                page.showTrackOverlay = false
                page.onDateChecked()
            }

            else -> {
                page.onSummaryChecked()
            }
        }
    }
}
