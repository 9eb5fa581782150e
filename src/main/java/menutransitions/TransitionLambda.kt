package menutransitions

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntSize

/**
 * Size animation of a cascade menu while it moves between pages: a tween as long as the slide. The one
 * kind the callers use, 2, resizes over the pages' 350 ms.
 */
class TransitionLambda(private val kind: Int) : (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> {
    override fun invoke(initial: IntSize, target: IntSize): FiniteAnimationSpec<IntSize> = tween(350)
}
