/*
 * Adapts two lambdas to Animator.AnimatorListener, running onStart when the animation starts and
 * onEnd when it ends.
 */
package app.popup

import android.animation.Animator

/**
 * 动画监听回调类
 * 用于执行动画开始和结束的回调操作
 */
class AnimationCallbacks(
    private val onEnd: () -> Unit,
    private val onStart: () -> Unit
) : Animator.AnimatorListener {

    /**
     * Cancel is left empty, because the Animator still calls onAnimationEnd after a cancel, so
     * onEnd runs then too.
     */
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        onEnd.invoke()
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        onStart.invoke()
    }
}
