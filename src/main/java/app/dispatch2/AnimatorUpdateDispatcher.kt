/*
 * Forwards each ValueAnimator frame to exactly one target, chosen by kind, and casts the stored
 * target to the type that branch expects. A target of the wrong type throws ClassCastException on
 * the first frame. The branches cover a Lottie drawable's progress, a circular progress view,
 * toolbar elevation, a translation tracker's callback, a clippable layout's corner radius, a
 * drawer scrim and a view's width. Every branch returns after its own work, so each frame updates
 * only one target.
 */
package app.dispatch2

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import androidx.drawerlayout.widget.DrawerLayout

import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils
import com.seldevex.android.base.views.CircularProgressView

import tracking.TranslationTracker

// Animator update callbacks for several unrelated targets; [kind] picks which one runs.
class AnimatorUpdateDispatcher(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Copies the property into a local once, so each branch casts a single reference.
        val target = target
        when (kind) {
            0 -> {
                val drawable = target as LottieDrawable
                val mode = drawable.asyncUpdateMode
                // With async updates enabled the layer progress is applied while drawing.
                if ((mode ?: AsyncUpdates.AUTOMATIC) == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val layerGroup = drawable.layerGroup
                    layerGroup?.setProgress(drawable.animator.getAbsoluteValue())
                }
                return
            }
            1 -> {
                val view = target as CircularProgressView
                view.animatedProgress = animation.animatedValue as Float
                view.invalidate()
                // Only the frame whose fraction is exactly 1.0 clears animating and commits the
                // final animatedProgress through setProgress; every earlier frame leaves animating
                // true.
                val finished = animation.animatedFraction == 1.0f
                view.animating = !finished
                if (finished) {
                    view.setProgress(view.animatedProgress)
                }
                return
            }
            2 -> {
                (target as MaterialToolbar).elevation = animation.animatedValue as Float
                return
            }
            3 -> {
                val tracker = target as TranslationTracker
                // Passes the tracked view's current translationY, not the animator's value,
                // together with the tracker's index.
                tracker.callback.invoke(tracker.view.translationY, tracker.index)
                return
            }
            4 -> {
                (target as ClippableRoundedCornerLayout).updateCornerRadius(animation.animatedValue as Float)
                return
            }
            5 -> {
                // Fetches DrawerLayoutUtils' scrim listener for this drawer on every frame and
                // hands the frame to it.
                DrawerLayoutUtils.getScrimCloseAnimatorUpdateListener(target as DrawerLayout).onAnimationUpdate(animation)
                return
            }
            else -> {
                // Every kind outside 0–5 lands here and needs an Int animated value. Reassigning
                // layoutParams is what makes the view request a new layout with the new width.
                val view = target as View
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = animation.animatedValue as Int
                view.layoutParams = layoutParams
                return
            }
        }
    }
}
