package cells

import com.seldevex.app.todo.TodoEntity
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.ui.details.HeaderFeedItem
import com.seldevex.v.ui.details.SummaryFeedItem
import delegate.CellDelegate

/**
 * The cell delegates of app/cells/CellFactory and TipsCellType: [kind] names the item that its cell
 * view shows. 13 and 14 a share template's summary, 21 a to-do of a guide stop, 22 a day number, 24 a
 * day flag, 26 a place found by search. Any other kind accepts every item.
 */
class HttpStackHolder(@JvmField val kind: Int) : CellDelegate {
    override fun matches(item: Any): Boolean = when (kind) {
        13, 14 -> item is SummaryFeedItem
        21 -> item is TodoEntity
        22 -> item is Int
        24 -> item is HeaderFeedItem
        26 -> item is PoiInfoItem
        else -> true
    }
}
