package app.animation

import app.animation.value.Keyframe

/**
 * The keyframes of a Lottie keyframe animation as its animation reads them (Lottie keeps this
 * interface package-private in BaseKeyframeAnimation): the progress range they cover, the keyframe
 * for the current progress, and whether the value changes or may be cached at a progress.
 */
interface KeyframesWrapper {
    fun isEmpty(): Boolean

    fun isValueChanged(progress: Float): Boolean

    fun getCurrentKeyframe(): Keyframe

    fun getStartDelayProgress(): Float

    fun getEndProgress(): Float

    fun isCachedValueEnabled(progress: Float): Boolean
}
