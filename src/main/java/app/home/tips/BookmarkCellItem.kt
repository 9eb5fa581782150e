/*
 * Describes one bookmark list cell type for the fragment. Kind picks the delegate index, while the
 * layout and the hash are the same for every kind.
 */
package app.home.tips

import app.adapter.CellType
import android.view.View
import cells.IndexedCellDelegate
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.R
import com.seldevex.v.ui.main.BookmarkFragment
import com.seldevex.v.ui.main.cells.BookmarkCellView
import delegate.CellDelegate

class BookmarkCellItem(val fragment: BookmarkFragment, val kind: Int) : CellType() {
    override fun createDelegate(): CellDelegate {
        return when(kind){
            // Kind 0 gets delegate index 6, and every other kind, such as 1 or 5, gets 7.
            0 -> IndexedCellDelegate(6)
            else -> IndexedCellDelegate(7)
        }
    }

    override val layoutId: Int get() {
        return when(kind){
            0 -> R.layout.cell_list_item_type_6
            else -> R.layout.cell_list_item_type_6
        }
    }

    /**
     * Returns the layout id, so cells of any kind hash equal.
     */
    override fun hashCode(): Int {
        return when(kind){
            0 -> R.layout.cell_list_item_type_6
            else -> R.layout.cell_list_item_type_6
        }
    }

    override fun createCellView(itemView: View): CellView<*> {
        // The cast throws ClassCastException unless the value in the fragment's web view holder is
        // a SpanClickMethod.
        return BookmarkCellView(itemView, fragment.selectionHand, fragment.webViewHolder.value as app.textlayout.SpanClickMethod)
    }
}
