// Stand-in for ExpectAnim (com.github.florent37:expectanim), which the registry does not serve: animates
// views to the states named by Expectations (position against the parent, alpha, visibility) with an
// AnimatorSet. Only the members the app calls.
package com.github.florent37.expectanim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.view.animation.Interpolator
import com.github.florent37.expectanim.core.AnimExpectation
import com.github.florent37.expectanim.listener.AnimationEndListener

class ExpectAnim {
    private val expectations = ArrayList<ViewExpectation>()
    private val endListeners = ArrayList<AnimationEndListener>()
    private var duration = 300L
    private var startDelay = 0L
    private var interpolator: Interpolator? = null
    private var animatorSet: AnimatorSet? = null

    fun expect(view: View): ViewExpectation {
        val expectation = ViewExpectation(this, view)
        expectations.add(expectation)
        return expectation
    }

    fun setDuration(duration: Long): ExpectAnim {
        this.duration = duration; return this
    }

    fun setStartDelay(startDelay: Long): ExpectAnim {
        this.startDelay = startDelay; return this
    }

    fun setInterpolator(interpolator: Interpolator?): ExpectAnim {
        this.interpolator = interpolator; return this
    }

    fun addEndListener(listener: AnimationEndListener): ExpectAnim {
        endListeners.add(listener); return this
    }

    private fun build(): AnimatorSet {
        val set = AnimatorSet()
        set.playTogether(expectations.flatMap { it.animators() })
        set.duration = duration
        set.startDelay = startDelay
        interpolator?.let { set.interpolator = it }
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                endListeners.forEach { it.onAnimationEnd(this@ExpectAnim) }
            }
        })
        return set
    }

    fun start(): ExpectAnim {
        animatorSet?.cancel()
        val set = build()
        animatorSet = set
        expectations.forEach { it.beforeStart() }
        set.start()
        return this
    }

    /** Jumps to the end states at once. */
    fun setNow(): ExpectAnim {
        val set = build()
        expectations.forEach { it.beforeStart() }
        set.duration = 0
        set.startDelay = 0
        set.start()
        set.end()
        return this
    }

    fun reset() {
        animatorSet?.cancel()
        expectations.forEach { it.reset() }
    }

    /** The states one view is animated to. */
    class ViewExpectation internal constructor(private val anim: ExpectAnim, internal val view: View) {
        private val expectations = ArrayList<AnimExpectation>()
        private val startAlpha = view.alpha
        private val startTranslationX = view.translationX
        private val startTranslationY = view.translationY

        fun toBe(vararg expectations: AnimExpectation): ViewExpectation {
            this.expectations.addAll(expectations); return this
        }

        fun toAnimation(): ExpectAnim = anim

        fun expect(view: View): ViewExpectation = anim.expect(view)

        internal fun showsView() = expectations.any { it.visibility == View.VISIBLE }

        internal fun beforeStart() {
            if (showsView()) view.visibility = View.VISIBLE
        }

        internal fun animators(): List<Animator> {
            val list = ArrayList<Animator>()
            for (e in expectations) {
                list.addAll(e.animators(view))
            }
            return list
        }

        internal fun reset() {
            view.alpha = startAlpha
            view.translationX = startTranslationX
            view.translationY = startTranslationY
        }
    }
}
