package app.animation2

/**
 * Posted when [state]'s animation has ended: starts it again when it repeats, forever when
 * infinite, else while runs are left in repeatCount. This is the role that DispatchRunnable's
 * type 5 plays (posted by AnimatorEndListener's kind 0).
 */
class AnimatorRepeatTask(private val state: AnimatorState) : Runnable {
    override fun run() {
        if (state.repeat) {
            if (state.infinite) {
                state.animator.start()
            } else if (--state.repeatCount > 0) {
                state.animator.start()
            }
        }
    }
}
