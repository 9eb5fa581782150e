// Stand-in for BasePopup (io.github.razerdp:BasePopup): its animation helper, which builds a popup's show
// and dismiss Animation from alpha, scale and translation configs. A config names a hidden and a visible
// state; toShow() animates hidden -> visible and toDismiss() visible -> hidden, so IN/OUT and FROM/TO
// presets work with either.
package razerdp.util.animation

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Interpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

/** One part of an animation, with its duration and interpolator (presets are shared and mutable, as in the library). */
abstract class BaseAnimationConfig<T : BaseAnimationConfig<T>> {
    var duration: Long = DEFAULT_DURATION
    var interpolator: Interpolator = AccelerateDecelerateInterpolator()

    @Suppress("UNCHECKED_CAST")
    fun duration(duration: Long): T {
        this.duration = duration; return this as T
    }

    @Suppress("UNCHECKED_CAST")
    fun interpolator(interpolator: Interpolator): T {
        this.interpolator = interpolator; return this as T
    }

    internal abstract fun build(show: Boolean): Animation

    protected fun Animation.configured(): Animation {
        duration = this@BaseAnimationConfig.duration
        interpolator = this@BaseAnimationConfig.interpolator
        return this
    }

    companion object {
        const val DEFAULT_DURATION = 300L
    }
}

/** Fades between [hidden] and [visible] alpha. */
class AlphaConfig(private val hidden: Float, private val visible: Float) : BaseAnimationConfig<AlphaConfig>() {
    override fun build(show: Boolean): Animation =
        (if (show) AlphaAnimation(hidden, visible) else AlphaAnimation(visible, hidden)).configured()

    companion object {
        @JvmField val IN = AlphaConfig(0f, 1f)
        @JvmField val OUT = AlphaConfig(0f, 1f)
    }
}

/** Scales between [hidden] size and full size around a pivot (fractions of the view's own size). */
class ScaleConfig(
    private val hiddenX: Float, private val hiddenY: Float,
    private val pivotX: Float, private val pivotY: Float,
) : BaseAnimationConfig<ScaleConfig>() {
    override fun build(show: Boolean): Animation {
        val s = Animation.RELATIVE_TO_SELF
        return (if (show) ScaleAnimation(hiddenX, 1f, hiddenY, 1f, s, pivotX, s, pivotY)
        else ScaleAnimation(1f, hiddenX, 1f, hiddenY, s, pivotX, s, pivotY)).configured()
    }

    companion object {
        @JvmField val CENTER = ScaleConfig(0f, 0f, 0.5f, 0.5f)
        @JvmField val OUT = ScaleConfig(0f, 0f, 0.5f, 0.5f)
        @JvmField val BOTTOM_TO_TOP = ScaleConfig(1f, 0f, 0.5f, 1f)
    }
}

/** Slides between a hidden offset (in whole view sizes) and the view's place. */
class TranslationConfig(private val hiddenX: Float, private val hiddenY: Float) : BaseAnimationConfig<TranslationConfig>() {
    override fun build(show: Boolean): Animation {
        val s = Animation.RELATIVE_TO_SELF
        return (if (show) TranslateAnimation(s, hiddenX, s, 0f, s, hiddenY, s, 0f)
        else TranslateAnimation(s, 0f, s, hiddenX, s, 0f, s, hiddenY)).configured()
    }

    companion object {
        @JvmField val FROM_TOP = TranslationConfig(0f, -1f)
        @JvmField val FROM_BOTTOM = TranslationConfig(0f, 1f)
        @JvmField val TO_TOP = TranslationConfig(0f, -1f)
        @JvmField val TO_BOTTOM = TranslationConfig(0f, 1f)
    }
}

object AnimationHelper {
    @JvmStatic
    fun asAnimation(): AnimationBuilder = AnimationBuilder()

    class AnimationBuilder internal constructor() {
        private val configs = ArrayList<BaseAnimationConfig<*>>()

        fun withAlpha(config: AlphaConfig): AnimationBuilder {
            configs.add(config); return this
        }

        fun withScale(config: ScaleConfig): AnimationBuilder {
            configs.add(config); return this
        }

        fun withTranslation(config: TranslationConfig): AnimationBuilder {
            configs.add(config); return this
        }

        /** The animation that brings the view in. */
        fun toShow(): Animation = build(true)

        /** The animation that takes the view away. */
        fun toDismiss(): Animation = build(false)

        private fun build(show: Boolean): Animation {
            val set = AnimationSet(false)
            configs.forEach { set.addAnimation(it.build(show)) }
            set.fillAfter = !show
            return set
        }
    }
}
