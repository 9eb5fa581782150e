/*
 * A BasePopupWindow, given a null Context, that scales in and out from its center and binds a
 * location text view when its content view is created. onViewCreated stores the binding that
 * onPopupLayout reads, so layout must follow view creation.
 */
package com.seldevex.app.mood.dialog

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.compose.runtime.internal.StabilityInferred
import razerdp.util.animation.AnimationHelper
import com.google.android.material.shape.ShapeAppearanceModel
import com.seldevex.app.mood.databinding.LocationPositionPopupMenuBinding
import dimens.dpF as dpToPxF
import razerdp.util.animation.ScaleConfig
import razerdp.basepopup.BasePopupWindow

@StabilityInferred(parameters = 0)
class LocationPositionPopupMenu protected constructor() : BasePopupWindow(null as Context?) {
    /**
     * Assigned only in onViewCreated. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LocationPositionPopupMenuBinding

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation(
        )
            .withScale(ScaleConfig.CENTER)
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation(
        )
            .withScale(ScaleConfig.CENTER)
            .toShow()
    }

    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
        // The mask keeps only the vertical bits of the computed gravity, so TOP combined with any
        // horizontal gravity still takes the TOP branch. CENTER_VERTICAL, or no vertical gravity
        // at all, matches neither branch, and the method returns without doing anything.
        when (computeGravity(popupRect, anchorRect) and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> {
                anchorRect.centerX()
                popupRect.centerX()
                binding
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(dpToPxF(16f))
                throw NullPointerException()
            }

            Gravity.BOTTOM -> {
                anchorRect.centerX()
                popupRect.centerX()
                binding
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(dpToPxF(16f))
                throw NullPointerException()
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        val binding = LocationPositionPopupMenuBinding.bind(contentView)
        this.binding = binding
        binding.locationText.text = null
    }
}
