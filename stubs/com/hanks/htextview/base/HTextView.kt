// Stand-in for HTextView's base (com.hanks:htextview-base), which the registry does not serve: the
// text view that animates its text changes and tells an AnimationListener when an animation ends.
package com.hanks.htextview.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

abstract class HTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    protected var animationListener: AnimationListener? = null
        private set

    fun setAnimationListener(listener: AnimationListener?) {
        animationListener = listener
    }

    abstract fun animateText(text: CharSequence?)
}

/** Told when a text animation of [HTextView] has ended. */
fun interface AnimationListener {
    fun onAnimationEnd(hTextView: HTextView)
}
