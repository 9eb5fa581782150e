package history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.libs.adapter.CellView

/**
 * A click on a view of a history list cell ([kind] 0: the card, 1: its button): passed to the cell's listener with
 * the cell's position and item.
 */
class HistoryClickListener(private val cell: CellView<*>, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // The position in the cell's own adapter, which getItem reads: in a ConcatAdapter (the note editor's
        // content after its header) the absolute position counts the rows of the adapters before it.
        val position = cell.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        cell.dispatchItemClick(view, position, cell.getItem(position))
    }
}
