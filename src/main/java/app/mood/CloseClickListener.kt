/*
 * Toggles the holder's folder selection on click; both type branches make the same call.
 */
package app.mood

import android.view.View
import app.cells.ItemCellHolder

class CloseClickListener(
    val host: ItemCellHolder, val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> host.toggleFolderSelection()
            else -> host.toggleFolderSelection()
        }
    }
}
