package app.ui.callbacks

import android.view.View
import app.bookmark.model.BookmarkItem
import app.popup2.BookmarkMenuHandler
import com.seldevex.android.base.menus.ListPopupMenu
import com.seldevex.v.ui.main.BookmarkFragment

/**
 * A bookmark row's click (was ViewActionHandler type 6): only long clicks, marked by the
 * "longclick" view tag, show the row menu (copy link, copy title, delete); plain clicks do nothing.
 */
class BookmarkLongClickMenu(private val fragment: BookmarkFragment) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val view = first as View
        val position = second as Int
        val item = third as BookmarkItem
        if ("longclick" == view.tag) {
            // adapterHolder holds the fragment's three menu entries (BookmarkAction kind 2).
            @Suppress("UNCHECKED_CAST")
            val menu = ListPopupMenu(fragment, fragment.adapterHolder.value as List<Any>)
            menu.showPopupWindow()
            menu.pendingTask = BookmarkMenuHandler(fragment, item, position)
        }
        return Unit
    }
}
