package com.seldevex.v.ui.edit

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

/** Shows ([show] true) or hides the soft keyboard for this view's window; used by the flight form. */
internal fun View.showKeyboard(show: Boolean) {
    if (show) KeyboardUtils.showSoftInput(this) else KeyboardUtils.hideSoftInput(this)
}
