/*
 * Shows a one-step guide overlay anchored to the list's item at position 0, with an inflated tip
 * view over a dimmed background.
 */
package tips

import android.graphics.Color
import app.trip.TripTipsVo
import com.seldevex.v.databinding.GuideListItemClickStepFirstBinding
import com.seldevex.v.ui.main.FragmentTripTipsHome
import dimens.dp
import guide.GuideConfig
import guide.GuideMargin
import guide.GuideOverlay
import guide.GuideStyles

/** The first-run guide of the trip tips list: it highlights the first item and tells to tap it. */
object TripTipsGuide {
    @JvmStatic
    fun show(fragment: FragmentTripTipsHome, @Suppress("UNUSED_PARAMETER") vo: TripTipsVo) {
        // Detached fragments are skipped, as requireActivity below would throw for them.
        if (!fragment.isAdded) return
        // Null when item 0 has no view, for example on an empty list or a scrolled-off row; then
        // no guide shows.
        val item = fragment.binding.list.layoutManager?.findViewByPosition(0) ?: return
        val step = GuideConfig().apply {
            anchorView = item
            tipView = GuideListItemClickStepFirstBinding.inflate(fragment.layoutInflater).root
            padding = GuideMargin(0, 6.dp, 0, 0)
            // Clearing first leaves exactly the placement and alignment styles, whatever
            // GuideConfig starts with.
            guideLists.clear()
            guideLists.addAll(listOf(GuideStyles.PLACEMENT, GuideStyles.ALIGNMENT))
        }
        val overlay = GuideOverlay(fragment.requireActivity())
        overlay.steps.add(step)
        overlay.setBackgroundColor(Color.parseColor("#80000000"))
        overlay.setInterceptBackPressed(true)
        overlay.show()
    }
}
