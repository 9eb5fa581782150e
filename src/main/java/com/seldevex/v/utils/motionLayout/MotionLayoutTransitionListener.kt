/*
 * Base transition listener whose start, change and trigger callbacks are final no-ops, leaving
 * onTransitionCompleted as the only callback subclasses can override.
 */
package com.seldevex.v.utils.motionLayout

import androidx.constraintlayout.motion.widget.MotionLayout

abstract class MotionLayoutTransitionListener : MotionLayout.TransitionListener {
    final override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
    }

    final override fun onTransitionChange(
        motionLayout: MotionLayout,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
    }

    /**
     * Empty by default, so a subclass that skips this override reacts to nothing.
     */
    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
    }

    final override fun onTransitionTrigger(
        motionLayout: MotionLayout,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
    }
}
