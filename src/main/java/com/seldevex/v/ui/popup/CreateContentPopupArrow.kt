/*
 * Top-gravity popup on a translucent white background that scales bottom-to-top over 300 ms when
 * shown and dismissed. It forwards clicks on its menu items to callbacks set by the caller. Any
 * callback left null makes its item ignore clicks.
 */
package com.seldevex.v.ui.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import com.seldevex.v.R
import com.seldevex.v.databinding.PopupCreateContentLayoutBinding
import menu.MenuCallback
import razerdp.basepopup.BasePopupWindow

class CreateContentPopupArrow(context: Context) : BasePopupWindow(context) {
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PopupCreateContentLayoutBinding

    public var firstListener: MenuCallback? = null
    public var secondListener: MenuCallback? = null
    public var thirdListener: MenuCallback? = null

    public var fourthListener: MenuCallback? = null
    public var fifthListener: MenuCallback? = null

    init {
        setContentView(R.layout.popup_create_content_layout)
        // The alpha byte is 0xBA, which is about 73% opacity, over white.
        setBackgroundColor(Color.parseColor("#BAFFFFFF"))
        setPopupGravity(Gravity.TOP)
    }

    /**
     * Show and dismiss build the same scale preset with the same 300 ms duration; they differ only
     * in toDismiss versus toShow.
     */
    override fun onCreateDismissAnimation(): Animation {
        val holder = AnimationHelper.asAnimation()
        var alphaScaleRotation: ScaleConfig = ScaleConfig.BOTTOM_TO_TOP
        alphaScaleRotation.duration = 300L
        holder.withScale(alphaScaleRotation)

        return holder.toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        val holder = AnimationHelper.asAnimation()
        var alphaScaleRotation = ScaleConfig.BOTTOM_TO_TOP
        alphaScaleRotation.duration = 300L
        holder.withScale(alphaScaleRotation)

        return holder.toShow()
    }

    /**
     * Two views reuse callbacks: popContent calls fifthListener just like fifthItem, and sixthItem
     * calls thirdListener just like thirdItem.
     */
    override fun onViewCreated(contentView: View) {
        mBinding = PopupCreateContentLayoutBinding.bind(contentView)

        // Set click listeners for each menu item
        mBinding.thirdItem.setOnClickListener {
            thirdListener?.invoke()
        }

        mBinding.fourthItem.setOnClickListener {
            fourthListener?.invoke()
        }

        mBinding.fifthItem.setOnClickListener {
            fifthListener?.invoke()
        }

        mBinding.popContent.setOnClickListener {
            fifthListener?.invoke()
        }

        mBinding.firstItem.setOnClickListener {
            firstListener?.invoke()
        }

        mBinding.secondItem.setOnClickListener {
            secondListener?.invoke()
        }

        mBinding.sixthItem.setOnClickListener {
            thirdListener?.invoke()
        }
    }

    /**
     * Only the first three callbacks are cleared; fourthListener and fifthListener stay set for
     * later shows.
     */
    override fun onDismiss() {
        super.onDismiss()
        firstListener = null
        secondListener = null
        thirdListener = null
    }

    /**
     * Adds no behaviour and only delegates to the base popup.
     */
    override fun showPopupWindow(anchorView: View?) {
        super.showPopupWindow(anchorView)
    }
}
