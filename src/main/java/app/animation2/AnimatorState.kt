package app.animation2

import android.animation.Animator
import android.view.View

/**
 * An animation run on [host] that restarts itself when it ends: forever when [infinite], else
 * until [repeatCount] runs out; [repeat] false plays it once.
 */
class AnimatorState(
    @JvmField val host: View,
    @JvmField val animator: Animator,
    @JvmField var repeat: Boolean = false,
    @JvmField var infinite: Boolean = false,
    @JvmField var repeatCount: Int = 0,
)
