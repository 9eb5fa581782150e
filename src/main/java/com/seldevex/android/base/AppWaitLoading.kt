/*
 * A centered loading popup built on BasePopupWindow that fades in and out over 250 ms. It exposes
 * show and hide through the Visibility interface. When its view is created, it checks that the
 * layout holds the Lottie animation view.
 */
package com.seldevex.android.base

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import razerdp.util.animation.AlphaConfig
import com.airbnb.lottie.LottieAnimationView
import razerdp.basepopup.BasePopupWindow
import app.map2.Visibility
import razerdp.util.animation.AnimationHelper

internal class AppWaitLoading(context: Context) : BasePopupWindow(context), Visibility {
    init {
        setContentView(R.layout.comm_popwin_wait_loading)
        setPopupGravity(Gravity.CENTER)
        setFlag(2, false)
        // Back presses do not close it, so it goes away only through hide or dismiss.
        setBackPressEnable(false)
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT.apply { duration = 250L })
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.IN.apply { duration = 250L })
            .toShow()
    }

    override fun onViewCreated(contentView: View) {
        // Binds the layout: the root is a FrameLayout that must hold the Lottie view.
        if (ViewBindings.findChildViewById<LottieAnimationView>(contentView, 2131362814) == null) {
            // The message uses the resource name rather than the raw id, so a layout without the
            // view fails at creation with a readable error.
            val resourceName = contentView.resources.getResourceName(2131362814)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val layout = contentView as FrameLayout
    }

    /**
     * show and hide just forward to the popup's own methods, so callers need only the Visibility
     * type.
     */
    override fun show() = showPopupWindow()

    override fun hide() = dismiss()
}
