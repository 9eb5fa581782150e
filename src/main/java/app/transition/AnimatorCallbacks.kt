/*
 * Adapts optional lambdas to an AnimatorListenerAdapter and forwards animation start and end to
 * them. A null lambda makes its event a no-op.
 */
package app.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorCallbacks(
    private val onEnd: ((Animator) -> Unit)? = null,
    private val onStart: ((Animator) -> Unit)? = null,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        this.onStart?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        this.onEnd?.invoke(animation)
    }
}
