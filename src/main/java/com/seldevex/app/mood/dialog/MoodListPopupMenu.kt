/*
 * Popup with a close button, a view stub, two RecyclerViews and a text view, bound in
 * onViewCreated after each required child is checked in turn. The lookups stop at the first absent
 * child and raise an error naming its resource, so the binding exists only when every child was
 * found. A linear layout must also be present, although the binding does not keep it. A tap on the
 * close button or on the root layout dismisses the popup. It slides up from the bottom on show and
 * back down on dismiss, each over 200 milliseconds.
 */
package com.seldevex.app.mood.dialog

import android.view.View
import android.view.ViewStub
import android.view.animation.Animation
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.seldevex.app.mood.databinding.MoodMenuListPopupLayoutBinding

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

import razerdp.basepopup.BasePopupWindow

@StabilityInferred(parameters = 0)
class MoodListPopupMenu protected constructor(
): BasePopupWindow(null as Any?) {

    lateinit var mBinding: MoodMenuListPopupLayoutBinding

    override fun onViewCreated(contentView: View) {
        // Updated before every lookup so that, when one returns null, the message built from it
        // points at that exact child rather than an earlier one.
        var id = 2131361996
        val button = ViewBindings.findChildViewById<MaterialButton>(contentView, 2131361996)
        if (button != null) {
            id = 2131362492
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(contentView, 2131362492) != null) {
                id = 2131362577
                val stub = ViewBindings.findChildViewById<ViewStub>(contentView, 2131362577)
                if (stub != null) {
                    id = 2131362572
                    val firstList = ViewBindings.findChildViewById<RecyclerView>(contentView, 2131362572)
                    if (firstList != null) {
                        id = 2131362791
                        val secondList = ViewBindings.findChildViewById<RecyclerView>(contentView, 2131362791)
                        if (secondList != null) {
                            id = 2131363052
                            val textView = ViewBindings.findChildViewById<AppCompatTextView>(contentView, 2131363052)
                            if (textView != null) {
                                mBinding = MoodMenuListPopupLayoutBinding(
                                    contentView as FrameLayout, button, stub,
                                    firstList, secondList, textView
                                )
                                button.setOnClickListener {
                                    dismiss()
                                }
                                // Besides the close button, a tap on the root layout itself also
                                // closes the menu.
                                mBinding.root.setOnClickListener {
                                    dismiss()
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        val resourceName = contentView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss() {
        super.onDismiss()

    }

    override fun onCreateDismissAnimation(): Animation? {
        val builder = AnimationHelper.asAnimation()
        val config = TranslationConfig.TO_BOTTOM
        // Sets the slide to 200 ms on the config before it is handed to the builder, and the show
        // animation below does the same.
        config.duration = 200L
        builder.withTranslation(config)
        return builder.toDismiss()
    }

    override fun onCreateShowAnimation(): Animation? {
        val builder = AnimationHelper.asAnimation()
        val config = TranslationConfig.FROM_BOTTOM
        config.duration = 200L
        builder.withTranslation(config)
        return builder.toShow()
    }
}
