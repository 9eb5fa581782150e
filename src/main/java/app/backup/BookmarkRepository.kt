/*
 * Wraps the bookmark DAO so inserts and removals run as Room write transactions through one shared
 * callable, returning 0 or false when the database instance was null at construction.
 */
package app.backup

import androidx.room.CoroutinesRoom
import app.report.BookmarkWriteCallable
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.BookmarkEntity

class BookmarkRepository {
    val bookmarkDao = AppDatabase.instance?.getBookmarkDao()

    suspend fun insertBookmark(entity: BookmarkEntity): Long {
        return bookmarkDao?.let {
            (CoroutinesRoom.execute(it.database, true, BookmarkWriteCallable(it, entity, 0)) as Number).toLong()
        } ?: 0L
    }

    suspend fun removeBookmark(entity: BookmarkEntity): Boolean {
        val r = bookmarkDao?.let {
            (CoroutinesRoom.execute(it.database, true, BookmarkWriteCallable(it, entity, 1)) as Number).toInt()
        } ?: 0
        // Removal counts as done only when the callable returned a positive number.
        return r > 0
    }
}
