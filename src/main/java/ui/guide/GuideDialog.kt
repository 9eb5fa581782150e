package ui.guide

import android.app.Dialog
import android.content.Context

/**
 * Dialog that shows a guide over the screen. A click on the guide closes it when [closeOnClick] is
 * set (SwitchClickListener kind 5). Written from that caller.
 */
open class GuideDialog(context: Context) : Dialog(context) {
    /** Whether a click on the guide closes it. */
    var closeOnClick: Boolean = true

    /** Closes the guide. */
    fun close() {
        if (isShowing) dismiss()
    }
}
