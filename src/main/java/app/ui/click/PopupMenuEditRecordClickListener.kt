/*
 * Routes a click on the edit-record popup. Type 0 runs its pick listener and any other type its
 * edit listener, and the popup is dismissed either way, even when that listener is null.
 */
package app.ui.click

import android.view.View
import com.seldevex.android.base.popup.PopupMenuEditRecord

class PopupMenuEditRecordClickListener(
    private val popup: PopupMenuEditRecord,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                popup.pickListener?.invoke()
                popup.dismiss()
            }

            else -> {
                popup.editListener?.invoke()
                popup.dismiss()
            }
        }

    }
}
