/*
 * Attach-state listener with two modes, chosen by the type value. Mode 0 holds a Window; on the
 * view's first attach it enables the cutout layout through a helper, but only when the root insets
 * report a display cutout. Any other mode holds a popup and destroys it when the view detaches. In
 * both modes the listener removes itself before acting, so it runs at most once per registration.
 */
package app.device;

import compat.WindowLayoutHelper;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import razerdp.basepopup.BasePopupWindow;

public final class PopupAttachListener implements View.OnAttachStateChangeListener {
    public final int type;
    public final Object target;

    public PopupAttachListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.type) {
            case 0:
                view.removeOnAttachStateChangeListener(this);
                Window window = (Window) this.target;
                // Only adjust the window layout when the display has a cutout.
                if (view.getRootWindowInsets() != null && view.getRootWindowInsets().getDisplayCutout() != null) {
                    // The attributes are fetched, changed and set back so that the window applies
                    // the new cutout mode.
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    WindowLayoutHelper.setCutoutMode(attributes);
                    window.setAttributes(attributes);
                }
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.type) {
            case 0:
                return;
            default:
                view.removeOnAttachStateChangeListener(this);
                ((BasePopupWindow) this.target).onDestroy();
                return;
        }
    }

    private final void handleAttached(View view) {}

    private final void handleDetached(View view) {}
}
