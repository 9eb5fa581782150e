/*
 * A popup window that shows and hides with a 100 ms scale from its centre. When its content view
 * is created it looks up a button, a bubble layout, a calendar and a text view in that order, each
 * by a fixed id.
 */
package com.seldevex.app.component

import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import razerdp.util.animation.ScaleConfig
import com.google.android.material.button.MaterialButton
import com.haibin.calendarview.CalendarView
import com.seldevex.android.base.bubble.BubbleFrameLayout
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper

/**
 * The null passed to the base class is cast to Any? so that the base constructor taking an object
 * is chosen.
 */
class SingleCalendarPopup protected constructor() :
    BasePopupWindow(null as Any?) {

    override fun onCreateDismissAnimation(): Animation {
        val builder = AnimationHelper.asAnimation()
        val config = ScaleConfig.CENTER
        // The duration is set on the built animation, so the shared config object is left as is.
        builder.withScale(config)
        val animation = builder.toDismiss()
        animation.duration = 100L
        return animation
    }

    override fun onCreateShowAnimation(): Animation {
        val builder = AnimationHelper.asAnimation()
        // Mirrors the dismiss animation, but built with toShow.
        val config = ScaleConfig.CENTER
        builder.withScale(config)
        val animation = builder.toShow()
        animation.duration = 100L
        return animation
    }

    // Checks the required child views of the popup layout.
    override fun onViewCreated(contentView: View) {
        // id always holds the id about to be checked, so after a failed lookup it names the first
        // missing view.
        var id = 2131362070
        if (ViewBindings.findChildViewById<MaterialButton>(contentView, 2131362070) != null) {
            id = 2131362081
            if (ViewBindings.findChildViewById<BubbleFrameLayout>(contentView, 2131362081) != null) {
                id = 2131362086
                if (ViewBindings.findChildViewById<CalendarView>(contentView, 2131362086) != null) {
                    id = 2131363173
                    if (ViewBindings.findChildViewById<AppCompatTextView>(contentView, 2131363173) != null) {
                        contentView as FrameLayout
                        throw NullPointerException()
                    }
                }
            }
        }
        // The resource name of that id goes into the exception message.
        val resourceName = contentView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun showPopupWindow(view: View?) {
        throw NullPointerException()
    }
}
