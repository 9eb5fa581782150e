package compat;

import android.view.WindowManager;

/** Window layout settings that popups apply to their window. Written from its caller, app.device.PopupAttachListener. */
public final class WindowLayoutHelper {
    private WindowLayoutHelper() {
    }

    /** Lets the window lay out into the display cutout on the short edges. */
    public static void setCutoutMode(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
