package app.glide

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import androidx.core.math.MathUtils

/**
 * A month page's layer (ActionLambda's kind 2, the role MonthPagerPage uses): pages further from the
 * current one are drawn smaller and more transparent.
 */
class PagerPageScale(
    private val pagerState: PagerState,
    private val page: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val offset = (pagerState.currentPage - page).toFloat()
        val distance = Math.abs(pagerState.currentPageOffsetFraction + offset)
        val scale = lerp(0.97f, 1.0f, 1.0f - MathUtils.clamp(distance, 0.0f, 1.0f))
        scope.scaleX = scale
        scope.scaleY = scale
        scope.alpha = lerp(0.5f, 1.0f, 1.0f - MathUtils.clamp(distance, 0.0f, 1.0f))
    }
}
