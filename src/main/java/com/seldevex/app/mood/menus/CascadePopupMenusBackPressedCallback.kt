/*
 * Back-press callback, enabled from construction, that dismisses the given Balloon if it is
 * showing; while enabled it consumes every back press.
 */
package com.seldevex.app.mood.menus

import androidx.activity.OnBackPressedCallback
import com.skydoves.balloon.Balloon

class CascadePopupMenusBackPressedCallback(private val balloon: Balloon) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (balloon.isShowing) {
            balloon.dismiss()
        }
    }
}
