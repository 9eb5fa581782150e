/*
 * A popup with two actions that slides in from the right edge. A tap on editTextView calls
 * editListener and a tap on textView calls pickListener, and each then dismisses the popup.
 * Callers set the listeners before the user taps. onDestroy clears them.
 */
package com.seldevex.android.base.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import app.callbacks.FeedDeleteAction
import com.seldevex.android.base.R
import com.seldevex.android.base.databinding.PopupMenuEditRecordLayoutBinding
import app.mood.callbacks.DispatchingLambda
import razerdp.basepopup.BasePopupWindow

class PopupMenuEditRecord(context: Context) :BasePopupWindow(context) {
    companion object {
        const val defaultMode = 0
    }
    /**
     * Assigned only in onViewCreated.
     */
    lateinit var mBinding: PopupMenuEditRecordLayoutBinding
    /**
     * Nullable, so a tap with no listener set only dismisses.
     */
    var pickListener : FeedDeleteAction? = null
    var editListener : DispatchingLambda? = null

    init {
        // content layout
        setContentView(R.layout.popup_menu_edit_record_layout)
    }

    // slides right out of view
    override fun onCreateDismissAnimation(): Animation {
        // The X delta goes from 0 to 1 times the parent width, so with a 1080 px parent the
        // content ends 1080 px to the right, off screen. Y stays at 0.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
        )
        animation.interpolator = DecelerateInterpolator()
        animation.duration = 350
        return animation
    }

    // slides in from the right
    override fun onCreateShowAnimation(): Animation {
        // Starts one parent width to the right and moves to X offset 0 over 350 ms, decelerating.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
        )
        animation.interpolator = DecelerateInterpolator()
        animation.duration = 350
        return animation
    }

    // binds the content view and sets the click listeners
    override fun onViewCreated(contentView: View) {
        mBinding = PopupMenuEditRecordLayoutBinding.bind(contentView)

        mBinding.editTextView.setOnClickListener {

            this.editListener?.invoke()
            // The listener runs before dismiss, so it still sees the popup shown.
            this.dismiss()
        }
        mBinding.textView.setOnClickListener {

            this.pickListener?.invoke()
            this.dismiss()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling both listeners releases whatever objects they capture once the popup is
        // destroyed.
        this.pickListener = null
        this.editListener = null
    }
}
