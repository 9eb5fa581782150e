/*
 * Ends an ExpectAnim animation by making the view VISIBLE when showOnEnd is true and GONE
 * otherwise, then runs the optional onEnd callback.
 */
package app.ui.outline

import android.view.View
import com.github.florent37.expectanim.ExpectAnim
import com.github.florent37.expectanim.listener.AnimationEndListener

class ShowOrGoneListener(
    val showOnEnd: Boolean,
    val view: View,
    val onEnd: (() -> Any?)?
) : AnimationEndListener {

    override fun onAnimationEnd(anim: ExpectAnim) {
        if (showOnEnd) {
            view.setVisible()
        } else {
            view.setGone()
        }
        onEnd?.invoke()
    }

}
