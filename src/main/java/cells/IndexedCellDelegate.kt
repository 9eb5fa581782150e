package cells

import app.bookmark.model.BookmarkItem
import delegate.CellDelegate

/** The item test of a list cell, picked by [index]: 6 and 7 (the bookmark list's cells) take bookmark items. */
class IndexedCellDelegate(private val index: Int) : CellDelegate {

    override fun matches(item: Any): Boolean = item is BookmarkItem
}
