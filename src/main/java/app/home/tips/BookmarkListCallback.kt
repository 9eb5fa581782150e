/*
 * Passes a loaded bookmark list to showBookmarks, with kind 0 giving false for the flag and every
 * other kind giving true.
 */
package app.home.tips

import app.bookmark.model.BookmarkItem
import com.seldevex.v.ui.main.BookmarkFragment

class BookmarkListCallback(
    private val fragment: BookmarkFragment,
    private val kind: Int
) : (List<BookmarkItem>) -> Unit {
    override fun invoke(items: List<BookmarkItem>) {
        when (kind) {
            0 -> {
                fragment.showBookmarks(items, false)
            }
            else -> {
                fragment.showBookmarks(items, true)
            }
        }
    }
}
