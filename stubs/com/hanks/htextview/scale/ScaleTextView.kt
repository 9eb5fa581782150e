// Stand-in for HTextView (com.hanks:htextview-scale), which the registry does not serve: a text view that
// swaps its text with a scale-and-fade animation (animateText).
package com.hanks.htextview.scale

import android.content.Context
import android.util.AttributeSet
import com.hanks.htextview.base.HTextView

class ScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HTextView(context, attrs, defStyleAttr) {
    private var duration = 400L

    fun setAnimationDuration(duration: Long) {
        this.duration = duration
    }

    /** Shrinks and fades the current text out, then grows the new text in. */
    override fun animateText(text: CharSequence?) {
        animate().cancel()
        animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(duration / 2).withEndAction {
            setText(text)
            animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration / 2)
                .withEndAction { animationListener?.onAnimationEnd(this) }.start()
        }.start()
    }
}
