// Stand-in for ExpectAnim (com.github.florent37:expectanim): the states a view can be animated to.
package com.github.florent37.expectanim.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

/** One target state; turns into the animators that take a view there. */
abstract class AnimExpectation {
    internal open val visibility: Int? get() = null
    abstract fun animators(view: View): List<Animator>
}

object Expectations {
    /** Moves the view so that its bottom lies on its parent's bottom (less its bottom margin). */
    @JvmStatic
    fun bottomOfParent(): AnimExpectation = object : AnimExpectation() {
        override fun animators(view: View): List<Animator> {
            val parent = view.parent as? View ?: return emptyList()
            val margin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            val target = (parent.height - parent.paddingBottom - margin - view.height - view.top).toFloat()
            return listOf(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.translationY, target))
        }
    }

    @JvmStatic
    fun alpha(alpha: Float): AnimExpectation = object : AnimExpectation() {
        override fun animators(view: View): List<Animator> =
            listOf(ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, alpha))
    }

    /** Fades the view in (made visible first). */
    @JvmStatic
    fun visible(): AnimExpectation = object : AnimExpectation() {
        override val visibility: Int get() = View.VISIBLE
        override fun animators(view: View): List<Animator> =
            listOf(ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 1f))
    }

    /** Fades the view out, then makes it invisible. */
    @JvmStatic
    fun invisible(): AnimExpectation = hidden(View.INVISIBLE)

    /** Fades the view out, then makes it gone. */
    @JvmStatic
    fun gone(): AnimExpectation = hidden(View.GONE)

    private fun hidden(end: Int): AnimExpectation = object : AnimExpectation() {
        override val visibility: Int get() = end
        override fun animators(view: View): List<Animator> {
            val animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = end
                }
            })
            return listOf(animator)
        }
    }
}
