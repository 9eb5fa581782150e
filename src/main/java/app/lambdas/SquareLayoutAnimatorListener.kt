/*
 * On each animation frame, moves a SquareLayoutManager's scroll offsets linearly toward start plus
 * delta, then requests a new layout.
 */
package app.lambdas

import android.animation.ValueAnimator

import com.seldevex.android.base.layoutmanager.square.SquareLayoutManager

class SquareLayoutAnimatorListener(
    @JvmField val layoutManager: SquareLayoutManager,
    @JvmField val startOffsetX: Float,
    @JvmField val deltaOffsetX: Float,
    @JvmField val duration: Long,
    @JvmField val startOffsetY: Float,
    @JvmField val deltaOffsetY: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutManager = layoutManager
        val it = animation.animatedValue as Float
        val d = duration
        // Each offset is scaled by animatedValue / duration. With start 0, delta 300 and duration
        // 300, a value of 150 gives 150, and the offset reaches start plus delta when the value
        // equals duration. toLong truncates.
        layoutManager.offsetX = (startOffsetX + deltaOffsetX / d * it).toLong()
        layoutManager.offsetY = (startOffsetY + deltaOffsetY / d * it).toLong()
        layoutManager.requestLayout()
    }
}
