/*
 * Declares a BasePopupWindow subclass that is built with a null Context and a protected
 * constructor, and that overrides only onViewCreated.
 */
package com.seldevex.app.mood.dialog

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import razerdp.basepopup.BasePopupWindow

@StabilityInferred(parameters = 0)
class EditTextDialog protected constructor() : BasePopupWindow(null as Context?) {
    override fun onViewCreated(contentView: View) {
        throw NullPointerException()
    }
}
