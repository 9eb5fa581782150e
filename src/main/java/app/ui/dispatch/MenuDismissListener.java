/*
 * When the popup closes, runs the click action of the item returned by the menu's
 * getDismissListener, and does nothing if there is no item or the item has no action.
 */
package app.ui.dispatch;

import com.seldevex.android.base.menus.ListPopupMenu;

import kotlin.jvm.functions.Function0;

import razerdp.basepopup.BasePopupWindow;

public final class MenuDismissListener extends BasePopupWindow.OnDismissListener {

    public final ListPopupMenu menu;


    public MenuDismissListener(ListPopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onDismiss() {
        MenuItem2 item = menu.getDismissListener();
        if (item != null) {
            Function0 action = item.onClick;
            if (action != null) action.invoke();
        }
    }
}
