/*
 * On popup dismissal, stops any animation on the balloon body, dismisses the balloon, then runs
 * the optional wrapped callback.
 */
package app.balloon

import android.view.View
import android.widget.PopupWindow
import com.skydoves.balloon.Balloon

class BalloonDismissListener(
    private val balloon: Balloon, private val dismissCallback: FunctionWrapper?
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val balloonContainer: View = balloon.bodyWindow.contentView
        val animation = balloonContainer.animation
        // The animation is cancelled and reset before clearAnimation so no running animation
        // remains when the view goes away.
        if (animation != null) {
            animation.cancel()
            animation.reset()
        }
        balloonContainer.clearAnimation()
        balloon.dismiss()
        dismissCallback?.delegate?.invoke()
    }
}
