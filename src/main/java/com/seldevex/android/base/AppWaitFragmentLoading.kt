/*
 * Provides a loading popup whose content view is bound from the wait-loading layout. The popup
 * base class calls the two animation factories to get the fade it plays on show and on dismiss.
 */
package com.seldevex.android.base

import android.view.View
import android.view.animation.Animation
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.AlphaConfig
import com.seldevex.android.base.databinding.WaitLoadingLayoutBinding
import razerdp.basepopup.BasePopupWindow

/**
 * Popup shown while waiting; show and dismiss both fade with the same 250 ms
 * duration.
 */
class AppWaitFragmentLoading(context: Any?) :
    BasePopupWindow(context) {
    /**
     * Builds the same alpha config as the show animation; the only difference is the toDismiss
     * call at the end.
     */
    override fun onCreateDismissAnimation(): Animation {
        val builder = AnimationHelper.asAnimation()
        val config: AlphaConfig = AlphaConfig(0f, 1f)
        config.duration = 250L
        builder.withAlpha(config)
        return builder.toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        val builder = AnimationHelper.asAnimation()
        val config: AlphaConfig = AlphaConfig(0f, 1f)
        config.duration = 250L
        builder.withAlpha(config)
        return builder.toShow()
    }

    override fun onViewCreated(contentView: View) {
        WaitLoadingLayoutBinding.bind(contentView)
    }
}
