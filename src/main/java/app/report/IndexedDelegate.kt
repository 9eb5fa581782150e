package app.report

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import app.cursors.Cursor
import app.cursors.CursorFactory

/**
 * Kind 23: a snapshot of a lazy list's layout, giving cursors at item positions
 * (written from its callers, TypedDispatcher.createLayoutInfo and createCursor).
 */
class IndexedDelegate(val target: Any?, val kind: Int) : CursorFactory {
    override fun createCursor(position: Int, flag: Boolean): Cursor {
        val info = target as LazyListLayoutInfo
        // flag counts the position from the end of the list instead of its start.
        val index = if (flag) info.totalItemsCount - 1 - position else position
        return object : Cursor {
            override val position: Int = index
        }
    }
}
