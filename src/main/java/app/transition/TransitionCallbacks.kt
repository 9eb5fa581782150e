/*
 * Implements Transition.TransitionListener with one optional lambda for each event, forwarding
 * start, end, cancel, pause and resume, together with the transition, to the matching lambda.
 * Every lambda defaults to null, which makes that event a no-op, so callers pass only the ones
 * they need, by name.
 */
package app.transition

import android.transition.Transition

class TransitionCallbacks(
    private val onEnd: ((Transition) -> Unit)? = null,
    private val onResume: ((Transition) -> Unit)? = null,
    private val onPause: ((Transition) -> Unit)? = null,
    private val onCancel: ((Transition) -> Unit)? = null,
    private val onStart: ((Transition) -> Unit)? = null,
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        this.onStart?.invoke(transition)
    }

    override fun onTransitionEnd(transition: Transition) {
        this.onEnd?.invoke(transition)
    }

    override fun onTransitionCancel(transition: Transition) {
        this.onCancel?.invoke(transition)
    }

    override fun onTransitionPause(transition: Transition) {
        this.onPause?.invoke(transition)
    }

    override fun onTransitionResume(transition: Transition) {
        this.onResume?.invoke(transition)
    }
}
