package guide

import android.view.View
import android.view.animation.Animation
import factories.BlurShadowPaint

/**
 * One step of a guide: the view to highlight (by id or as a view), the shape of the hole cut in
 * the mask, the tip view and where it goes. Callers name some fields twice; both names share one
 * value.
 */
class GuideConfig {
    /** Id of the view to highlight, looked up in the host's view when [anchorView] is null. */
    var targetview: Int = View.NO_ID
    var anchorView: View? = null
    var tipView: View? = null

    /** Layout of the tip, inflated when [tipView] is null; 0 for none. */
    var layoutId: Int = 0

    /** Round-rect hole: its x and y corner radii (and blur); null gives a plain rectangle. */
    var marginShadow: BlurShadowPaint? = null
    var circleOffsetx: Float = 0f
    var circleOffsety: Float = 0f
    var padding: GuideMargin = GuideMargin()
    var enterAnim: Animation? = null
    val guideLists: MutableList<GuideStyles> = mutableListOf(GuideStyles.BELOW_ANCHOR)

    var targetId: Int
        get() = targetview
        set(value) { targetview = value }
    var shadow: BlurShadowPaint?
        get() = marginShadow
        set(value) { marginShadow = value }
    val styleSteps: MutableList<GuideStyles>
        get() = guideLists
    var shape: BlurShadowPaint?
        get() = marginShadow
        set(value) { marginShadow = value }
    var horizontalPadding: Float
        get() = circleOffsetx
        set(value) { circleOffsetx = value }
    var verticalPadding: Float
        get() = circleOffsety
        set(value) { circleOffsety = value }
    var margin: GuideMargin
        get() = padding
        set(value) { padding = value }
    var tipAnimation: Animation?
        get() = enterAnim
        set(value) { enterAnim = value }
    val constraints: MutableList<GuideStyles>
        get() = guideLists
}

/** One step: the tip of layout [layoutId] shown next to [anchor] with [margin], placed by [styles]. */
fun guideStep(anchor: View, layoutId: Int, margin: GuideMargin, styles: List<GuideStyles>): GuideConfig =
    GuideConfig().apply {
        anchorView = anchor
        this.layoutId = layoutId
        padding = margin
        guideLists.clear()
        guideLists.addAll(styles)
    }
