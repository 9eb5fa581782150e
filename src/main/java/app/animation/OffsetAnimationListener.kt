package app.animation

import android.animation.ValueAnimator
import com.seldevex.v.widget.AnimatedLayoutManager

/** Scrolls the children of an [AnimatedLayoutManager] vertically as the animated value changes. */
class OffsetAnimationListener(
    val layoutManager: AnimatedLayoutManager,
    val startOffset: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.getAnimatedValue() as Int
        // pendingOffset keeps the last applied value, so difference is this frame's step: moving
        // from 10 to 14 gives 4, and children shift by startOffset * 4.
        val difference = animatedValue - layoutManager.pendingOffset
        layoutManager.pendingOffset = animatedValue
        // Move between the start and end position by the difference of the current
        // animation frame and the previous frame.
        layoutManager.offsetChildrenVertical(startOffset * difference)
        layoutManager.updateChildAlpha()
    }
}
