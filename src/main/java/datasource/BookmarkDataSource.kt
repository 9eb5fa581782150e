package datasource

import androidx.room.CoroutinesRoom
import app.data.room.DaoCallable
import app.report.BookmarkDaoImpl
import app.report.BookmarkWriteCallable
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.BookmarkEntity

/**
 * The bookmarks kept on the device (t_bookmark), as the repositories save and remove them, through
 * the generated [BookmarkDaoImpl].
 */
class BookmarkDataSource {
    private val dao: BookmarkDaoImpl get() = AppDatabase.instance?.getBookmarkDao()!!

    /** Stores bookmarks fetched from the server; rows already present are kept as they are. */
    suspend fun save(bookmarks: List<BookmarkEntity>) {
        val dao = dao
        CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, bookmarks, 16))
    }

    /** Inserts one bookmark; returns its row id. */
    suspend fun insert(bookmark: BookmarkEntity): Long {
        val dao = dao
        return CoroutinesRoom.execute(dao.database, true, BookmarkWriteCallable(dao, bookmark, 0)) as Long
    }

    /** Removes one bookmark; returns the number of rows removed. */
    suspend fun delete(bookmark: BookmarkEntity): Int {
        val dao = dao
        return CoroutinesRoom.execute(dao.database, true, BookmarkWriteCallable(dao, bookmark, 1)) as Int
    }

    /**
     * Gives the bookmarks made before sign-in (t_uid still empty) to the user [uid]
     * ("update t_bookmark set t_uid=? where t_uid=''"); returns the number of rows changed.
     */
    suspend fun assignToUser(uid: String): Int {
        val dao = dao
        return CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, uid, 17)) as Int
    }
}
