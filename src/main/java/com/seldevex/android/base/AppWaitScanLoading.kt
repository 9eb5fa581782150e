/*
 * A centered loading popup built like AppWaitLoading, but with its own layout, two extra flags set
 * and the library's default alpha fades with no duration given. Like that class, it exposes show
 * and hide through Visibility and checks its layout for the Lottie view.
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

internal class AppWaitScanLoading(context: Context) : BasePopupWindow(context), Visibility {
    init {
        setContentView(2131560041)
        setPopupGravity(Gravity.CENTER)
        setFlag(2, false)
        setFlag(2048, true)
        setFlag(33554432, true)
        // Back presses do not close it, so it goes away only through hide or dismiss.
        setBackPressEnable(false)
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.IN)
            .toShow()
    }

    override fun onViewCreated(contentView: View) {
        // Binds the layout: the root is a FrameLayout that must hold the Lottie view.
        if (ViewBindings.findChildViewById<LottieAnimationView>(contentView, 2131362814) == null) {
            // The message uses the resource name, so a layout without the view fails at creation
            // with a readable error.
            val resourceName = contentView.resources.getResourceName(2131362814)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val layout = contentView as FrameLayout
    }

    override fun show() = showPopupWindow()

    override fun hide() = dismiss()
}
