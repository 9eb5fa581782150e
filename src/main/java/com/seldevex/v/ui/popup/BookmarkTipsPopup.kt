/*
 * Bottom-anchored popup that checks its layout for required child views when created. It builds
 * one translation-Y animator for both showing and dismissing, and the direction is chosen by a
 * flag.
 */
package com.seldevex.v.ui.popup

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.seldevex.v.R
import razerdp.basepopup.BasePopupWindow

class BookmarkTipsPopup(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.bookmark_tips_popup_layout)
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onCreateDismissAnimator(): Animator {
        return createSlideAnimator(false)
    }

    override fun onCreateShowAnimator(): Animator {
        return createSlideAnimator(true)
    }

    /**
     * Checks btnAdd, then tvTitle, then etAdd. `id` always holds the view being checked, so the
     * exception names the first missing one. Example: if btnAdd exists but tvTitle does not, the
     * message names tvTitle. The cast throws if the root is not a ConstraintLayout.
     */
    override fun onViewCreated(contentView: View) {
        // 校验布局中必需的子 View 是否存在
        var id = R.id.btnAdd
        if (ViewBindings.findChildViewById<MaterialButton>(contentView, id) != null) {
            id = R.id.tvTitle
            if (ViewBindings.findChildViewById<AppCompatTextView>(contentView, id) != null) {
                id = R.id.etAdd
                if (ViewBindings.findChildViewById<AppCompatEditText>(contentView, id) != null) {
                    contentView as ConstraintLayout
                    return
                }
            }
        }
        val resourceName = contentView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * For a content height of 800, dismissing animates translationY from 400 to 0 and showing from
     * 0 to 800.
     */
    private fun createSlideAnimator(isExit: Boolean): ObjectAnimator {
        val view = displayAnimateView
        val translationY =
            if (isExit) (contentView.height ?: 0) * 0.5f else 0f
        val targetTranslationY =
            if (isExit) 0f else (contentView.height ?: 0) * 1f

        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, translationY, targetTranslationY)
            .apply {
                // Runs for 100 ms. It uses overshoot tension 2 when dismissing and -2 when
                // showing.
                duration = 100

                interpolator = if (isExit) {
                    OvershootInterpolator(2f)
                } else {
                    OvershootInterpolator(-2f)
                }
            }
    }
}
