/*
 * Popup menu with two buttons; a click on either reports a choice through dismissCallback and then
 * closes the popup. onViewCreated finds both buttons in the content view and builds the view
 * binding only when both exist. It then wires their clicks: the first button passes 0 and the week
 * button passes 1. onDismiss clears the callback, so a caller has to assign it again before each
 * show. The popup slides in from the top and slides back out toward the top.
 */
package com.seldevex.app.mood.dialog

import android.view.View
import android.view.animation.Animation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.seldevex.android.base.bubble.BubbleLinearLayout
import com.seldevex.app.mood.databinding.PopupNoteMoreMenuViewBinding

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

import razerdp.basepopup.BasePopupWindow

@StabilityInferred(parameters = 0)
class MoodHomeMoreMenuPopup(context: Any) : BasePopupWindow(context) {

    lateinit var mBinding: PopupNoteMoreMenuViewBinding
    var dismissCallback: ((Int) -> Unit)? = null

    override fun onViewCreated(contentView: View) {
        // Holds the id of the child being looked up, so the error below can name the first one
        // that is missing.
        var id = 2131362038
        val button = ViewBindings.findChildViewById<MaterialButton>(contentView, 2131362038)
        if (button != null) {
            id = 2131362078
            val btnWeek = ViewBindings.findChildViewById<MaterialButton>(contentView, 2131362078)
            if (btnWeek != null) {
                mBinding = PopupNoteMoreMenuViewBinding(contentView as BubbleLinearLayout, button, btnWeek)
                button.setOnClickListener {
                    dismissCallback?.invoke(0)
                    dismiss()
                }
                mBinding.btnWeek.setOnClickListener {
                    dismissCallback?.invoke(1)
                    dismiss()
                }
                return
            }
        }
        val resourceName = contentView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissCallback = null
    }

    override fun onCreateDismissAnimation(): Animation {
        val builder = AnimationHelper.asAnimation()
        builder.withTranslation(TranslationConfig.TO_TOP)
        return builder.toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        val builder = AnimationHelper.asAnimation()
        builder.withTranslation(TranslationConfig.FROM_TOP)
        return builder.toShow()
    }
}
