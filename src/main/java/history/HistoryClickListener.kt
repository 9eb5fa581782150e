package history

import android.view.View
import com.seldevex.libs.adapter.CellView

/**
 * A click on a view of a history list cell ([kind] 0: the card, 1: its button): passed to the cell's listener with
 * the cell's position and item.
 */
class HistoryClickListener(private val cell: CellView<*>, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val position = cell.absoluteAdapterPosition
        cell.dispatchItemClick(view, position, cell.getItem(position))
    }
}
