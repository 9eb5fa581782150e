// Stand-in for com.github.skydoves:expandablelayout (not served by the registry): a header
// (parentLayout, the first child) above a part that opens and closes (secondLayout, the second
// child). Only the members the app calls.
package com.skydoves.expandablelayout

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout

class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var onExpand: ((Boolean) -> Unit)? = null

    var isExpanded: Boolean = false
        private set

    /** Set while an expand or collapse animation runs. */
    var isExpanding: Boolean = false

    /** Length (ms) and kind of the expand / collapse animation. */
    var duration: Long = 250L
    var expandableAnimation: ExpandableAnimation = ExpandableAnimation.NORMAL

    init {
        orientation = VERTICAL
    }

    /** The header, always shown. */
    val parentLayout: View
        get() = getChildAt(0)

    /** The part shown only while expanded. */
    val secondLayout: View
        get() = getChildAt(1)

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 1) secondLayout.visibility = if (isExpanded) VISIBLE else GONE
    }

    fun expand() {
        if (isExpanded) return
        isExpanded = true
        secondLayout.visibility = VISIBLE
        onExpand?.invoke(true)
    }

    fun collapse() {
        if (!isExpanded) return
        isExpanded = false
        secondLayout.visibility = GONE
        onExpand?.invoke(false)
    }

    fun setOnExpandListener(listener: (Boolean) -> Unit) {
        onExpand = listener
    }
}

/** The interpolation of an ExpandableLayout's expand and collapse. */
enum class ExpandableAnimation(val value: Int) {
    NORMAL(0),
    ACCELERATE(1),
    BOUNCE(2),
    OVERSHOOT(3),
}

/** Gives the animator the interpolator of [expandableAnimation]. */
fun Animator.applyAnimation(expandableAnimation: ExpandableAnimation) {
    interpolator = when (expandableAnimation) {
        ExpandableAnimation.NORMAL -> LinearInterpolator()
        ExpandableAnimation.ACCELERATE -> AccelerateInterpolator()
        ExpandableAnimation.BOUNCE -> BounceInterpolator()
        ExpandableAnimation.OVERSHOOT -> OvershootInterpolator()
    }
}
