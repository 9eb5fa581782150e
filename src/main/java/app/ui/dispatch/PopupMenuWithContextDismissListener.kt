/*
 * Dismisses the wrapped context-aware popup menu on any click, whatever view was clicked.
 */
package app.ui.dispatch

import android.view.View
import com.seldevex.android.base.menus.ListPopupMenuWithContext

class PopupMenuWithContextDismissListener(val menu: ListPopupMenuWithContext, val type: Int): View.OnClickListener {
    override fun onClick(view: View) {
        menu.dismiss()
    }
}
