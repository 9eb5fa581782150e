/*
 * A BasePopupWindow subclass whose protected constructor passes the base class a null owner.
 */
package com.seldevex.android.base.menus

import android.view.View
import razerdp.basepopup.BasePopupWindow

class CommonInputPopup protected constructor(): BasePopupWindow(null as Any?) {

    override fun onViewCreated(contentView: View) {
        throw NullPointerException()
    }

}
