/*
 * Handles an animation's end according to kind: kind 0 posts an AnimatorRepeatTask to the
 * AnimatorState's host, kind 1 hides a View with GONE, and any other kind calls target as a
 * function.
 */
package app.animation2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Runs one of several end-of-animation actions, chosen by [kind]. */
class AnimatorEndListener(
    val target: Any,
    val kind: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The target's type must match kind, or the cast fails with ClassCastException.
        when (kind) {
            0 -> {
                val state = target as AnimatorState
                state.host.post(AnimatorRepeatTask(state))
            }
            1 -> {
                val applyFunction = target as View
                applyFunction.visibility = View.GONE
            }
            else -> {
                super.onAnimationEnd(animation)
                val action = target as () -> Any?
                action.invoke()
            }
        }
    }
}
