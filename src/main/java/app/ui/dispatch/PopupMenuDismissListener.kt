/*
 * Dismisses the wrapped popup menu on any click, whatever view was clicked.
 */
package app.ui.dispatch

import android.view.View
import com.seldevex.android.base.menus.ListPopupMenu

class PopupMenuDismissListener(val menu: ListPopupMenu, val type: Int): View.OnClickListener {
    override fun onClick(view: View) {
        menu.dismiss()
    }
}
