package com.seldevex.android.base

import android.view.View
import android.view.animation.Animation
import animation.AnimationBuilder
import animation.AnimationConfig
import animation.AnimationPresets
import com.seldevex.android.base.databinding.WaitLoadingLayoutBinding
import helpers.PopupAnimator
import razerdp.basepopup.BasePopupWindow

/**
 * Popup shown while waiting; show and dismiss both use the standard preset with the same 250 ms
 * duration.
 */
class AppWaitFragmentLoading(context: Any?) :
    BasePopupWindow(context), PopupAnimator {
    override fun onCreateDismissAnimation(): Animation {
        val builder = AnimationBuilder()
        val config: AnimationConfig = AnimationPresets.standard
        // Matching the dismiss duration keeps appearing and disappearing equally fast.
        config.duration = 250L
        builder.add(config)
        return builder.toShow()
    }

    override fun onCreateShowAnimation(): Animation {
        val builder = AnimationBuilder()
        val config: AnimationConfig = AnimationPresets.standard
        config.duration = 250L
        builder.add(config)
        return builder.toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        WaitLoadingLayoutBinding.bind(contentView)
    }
}
