/*
 * A bottom popup that slides in from below and out downward, letting the user choose between two
 * list styles. Once its view exists it binds the layout and ticks the box that matches the stored
 * "switchListStyle" preference. It then wires the two check boxes and three clickable views to
 * shared listener classes that tell their sources apart by an integer index.
 */
package com.seldevex.app.mood.dialog

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import razerdp.util.animation.TranslationConfig
import app.mood.ListStyleCheckedListener
import app.mood.ListThemeClickListener
import razerdp.util.animation.AnimationHelper
import com.seldevex.app.mood.databinding.MarkListThemeLayoutBinding
import com.seldevex.datasource.AppPreferences
import razerdp.basepopup.BasePopupWindow

class SelectListStylePopup protected constructor() : BasePopupWindow(null as Any?) {

    lateinit var layoutBinding: MarkListThemeLayoutBinding

    override fun onCreateDismissAnimation(): Animation {
        val holder = AnimationHelper.asAnimation()
        holder.withTranslation(TranslationConfig.TO_BOTTOM)
        return holder.toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        val holder = AnimationHelper.asAnimation()
        holder.withTranslation(TranslationConfig.FROM_BOTTOM)
        return holder.toShow()
    }

    override fun onViewCreated(contentView: View) {
        val binding = MarkListThemeLayoutBinding.bind(contentView)
        // One click listener class serves the floating button (index 0) and the two style rows
        // (indexes 1 and 2).
        binding.floatingButton.setOnClickListener(ListThemeClickListener(this, 0))

        layoutBinding = binding

        // With nothing stored, the read returns "style2", so style 1 is unchecked and style 2 is
        // checked. A stored value other than the two names leaves both unchecked.
        layoutBinding.checkStyle1.isChecked = "style1" == AppPreferences.getString("switchListStyle", "style2")
        layoutBinding.checkStyle2.isChecked = "style2" == AppPreferences.getString("switchListStyle", "style2")

        // The change listeners are attached only after the initial states are set, so setting
        // those states above does not fire them.
        layoutBinding.checkStyle1.setOnCheckedChangeListener(ListStyleCheckedListener(this, 0))
        layoutBinding.checkStyle2.setOnCheckedChangeListener(ListStyleCheckedListener(this, 1))

        layoutBinding.layoutStyle1.setOnClickListener(ListThemeClickListener(this, 1))

        layoutBinding.layoutStyle2.setOnClickListener(ListThemeClickListener(this, 2))
    }

    companion object {
        const val defaultFlag = 0
    }
}
