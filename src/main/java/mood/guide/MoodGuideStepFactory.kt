/*
 * Builds the guide setup for one onboarding tip next to anchorView. Invoking the factory inflates
 * a tip layout, fills in its text and hands it to guideStep with a margin and two placement
 * styles. Kind 0 gets the auto check-in tip and every other kind gets the full-track mode tip.
 * Both kinds share the same layout, margin and styles.
 */
package mood.guide

import guide.GuideMargin
import guide.GuideStyles
import android.view.View
import androidx.fragment.app.Fragment
import guide.GuideConfig
import com.seldevex.app.mood.databinding.MoodGuideStepAutoMarkBinding
import dimens.Dimens as DisplayUtils

class MoodGuideStepFactory(
    val fragment: Fragment,
    val anchorView: View,
    val kind: Int
) : () -> Any? {
    /**
     * Each call inflates a new tip view from the fragment's inflater, so two calls give two
     * separate configs that share no view.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val binding = MoodGuideStepAutoMarkBinding.inflate(fragment.layoutInflater).apply {
                    markText.text = "停留位置超过3分钟会自动打卡生成记录"
                }.root
                // Only the last GuideMargin value is nonzero: 6 dp converted to pixels for the
                // current display.
                guideStep(
                    anchorView,
                    binding,
                    GuideMargin(0, 0, 0, DisplayUtils.dpToPx(6)),
                    listOf(GuideStyles.placement, GuideStyles.alignment),
                )
            }

            else -> {
                val binding = MoodGuideStepAutoMarkBinding.inflate(fragment.layoutInflater).apply {
                    markText.text = "如果你想记录完整的轨迹，建议开启此模式"
                }.root
                guideStep(
                    anchorView,
                    binding,
                    GuideMargin(0, 0, 0, DisplayUtils.dpToPx(6)),
                    listOf(GuideStyles.placement, GuideStyles.alignment),
                )
            }
        }
    }
}

/** One guide step: [tip] shown next to [anchor] with [margin], placed by [styles]. */
private fun guideStep(anchor: View, tip: View, margin: GuideMargin, styles: List<GuideStyles>): GuideConfig =
    GuideConfig().apply {
        anchorView = anchor
        tipView = tip
        this.margin = margin
        // Clearing first leaves only the given styles in constraints, whatever a new GuideConfig
        // starts with.
        constraints.clear()
        constraints.addAll(styles)
    }
