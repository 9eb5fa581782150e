/*
 * Sets a view's visibility from a numeric mode when invoked.
 */
package app.popup

import android.view.View

/**
 * 视图可见性操作 Lambda
 * 用于设置视图的可见性（VISIBLE、GONE）
 */
class ViewVisibilityAction(private val view: View, private val mode: Int) : Function0<Unit> {
    override fun invoke() {
        // Mode 0 maps to VISIBLE and mode 1 to GONE, and any other value also falls back to
        // VISIBLE.
        if (this.mode == 0) {
            view.setVisibility(View.VISIBLE)
        } else if (mode == 1) {
            view.setVisibility(View.GONE)
        } else {
            view.setVisibility(View.VISIBLE)
        }
    }
}
