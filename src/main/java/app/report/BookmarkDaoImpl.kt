/*
 * Reads a user's bookmarks from t_bookmark one page at a time, ordered by creation time, and holds
 * the adapters and statements that other code writes through. Each read takes a pooled query,
 * binds the uid, the time bound and the page size, and runs the query inside a transaction. It
 * then turns each cursor row into a BookmarkEntity, column by column, and releases the cursor and
 * the query on every path. The SQL in the implementation repeats the SQL on the BookmarkDao
 * annotations, so a change to one must be made to the other.
 */
package app.report

import androidx.room.RoomSQLiteQuery
import app.backup.TripSqlStatements
import app.data.room.EntityDeleteUpdateAdapter
import app.data.room.MultiEntityInsertAdapter
import com.seldevex.datasource.local.AppDatabase_Impl
import com.seldevex.datasource.local.entities.BookmarkEntity

/**
 * Room implementation of [BookmarkDao] (t_bookmark). BookmarkWriteCallable and DaoCallable kinds
 * 16 and 17 do the writes through these fields.
 */
class BookmarkDaoImpl(@JvmField val database: AppDatabase_Impl) : BookmarkDao {

    // The same database, under the names the repositories read
    @JvmField
    val db: AppDatabase_Impl = database

    @JvmField
    val __db: AppDatabase_Impl = database

    // INSERT OR ABORT INTO t_bookmark
    @JvmField
    val insertAdapter = MultiEntityInsertAdapter(database, 10)

    // INSERT OR IGNORE INTO t_bookmark
    @JvmField
    val insertOrIgnoreAdapter = MultiEntityInsertAdapter(database, 11)

    // DELETE FROM t_bookmark WHERE id = ?
    @JvmField
    val deleteAdapter = EntityDeleteUpdateAdapter(database, 10)

    // update t_bookmark set t_uid=? where t_uid=''
    @JvmField
    val updateUidStatement = TripSqlStatements(database, 9)

    /**
     * Returns up to action rows of user dataStore created strictly before action2, newest first.
     * With action 20 and action2 set to the oldest time on the current page, it returns the next
     * 20 older bookmarks, or fewer when fewer remain, down to an empty list.
     */
    override fun queryBookmarksBefore(action: Int, action2: Long, dataStore: String): ArrayList<BookmarkEntity> {
        // The 3 passed to acquire must equal the number of ? placeholders; the pooled query goes
        // back to the pool in the inner finally.
        val context = RoomSQLiteQuery.acquire("select * from t_bookmark where t_uid =? and t_create_time <? order by t_create_time desc limit ? ", 3)
        // Bind indices start at 1 and follow the order of the placeholders: uid, then time bound,
        // then limit.
        context.bindString(1, dataStore)
        context.bindLong(2, action2)
        // The limit is bound as a long, so an Int page size widens without loss.
        context.bindLong(3, action.toLong())
        (database).assertNotSuspendingTransaction()
        (database).beginTransaction()
        // setTransactionSuccessful is reached only after every row has been mapped; if mapping
        // throws, endTransaction runs without it.
        try {
            // No cancellation signal is passed, so the query runs to the end once started.
            val context2 = androidx.room.util.query(database, context, false, null)
            try {
                // Columns are looked up by name once, before the loop; a missing column throws
                // here, before any row is read.
                val cursorGetColumnIndexOrThrow = androidx.room.util.getColumnIndexOrThrow(context2, "id")
                val cursorGetColumnIndexOrThrow2 = androidx.room.util.getColumnIndexOrThrow(context2, "t_url")
                val cursorGetColumnIndexOrThrow3 = androidx.room.util.getColumnIndexOrThrow(context2, "t_cover")
                val cursorGetColumnIndexOrThrow4 = androidx.room.util.getColumnIndexOrThrow(context2, "t_path")
                val cursorGetColumnIndexOrThrow5 = androidx.room.util.getColumnIndexOrThrow(context2, "t_title")
                val cursorGetColumnIndexOrThrow6 = androidx.room.util.getColumnIndexOrThrow(context2, "t_summary")
                val cursorGetColumnIndexOrThrow7 = androidx.room.util.getColumnIndexOrThrow(context2, "t_create_time")
                val cursorGetColumnIndexOrThrow8 = androidx.room.util.getColumnIndexOrThrow(context2, "t_uid")
                val cursorGetColumnIndexOrThrow9 = androidx.room.util.getColumnIndexOrThrow(context2, "t_tags")
                val cursorGetColumnIndexOrThrow10 = androidx.room.util.getColumnIndexOrThrow(context2, "t_source")
                // The list is presized to the cursor's row count, which is at most the bound
                // limit.
                val list = ArrayList<BookmarkEntity>(context2.count)
                while (context2.moveToNext()) {
                    val id = context2.getLong(cursorGetColumnIndexOrThrow)
                    val string = context2.getString(cursorGetColumnIndexOrThrow2)
                    val string2 = context2.getString(cursorGetColumnIndexOrThrow3)
                    val string3 = context2.getString(cursorGetColumnIndexOrThrow4)
                    val string4 = context2.getString(cursorGetColumnIndexOrThrow5)
                    val string5 = context2.getString(cursorGetColumnIndexOrThrow6)
                    val createTime = context2.getLong(cursorGetColumnIndexOrThrow7)
                    val string6 = context2.getString(cursorGetColumnIndexOrThrow8)
                    val string7 = context2.getString(cursorGetColumnIndexOrThrow9)
                    // The arguments go in BookmarkEntity's positional order: id, url, cover, path,
                    // title, summary, create time, uid, tags, source.
                    list.add(
                        BookmarkEntity(
                            id,
                            string,
                            string2,
                            string3,
                            string4,
                            string5,
                            createTime,
                            string6,
                            string7,
                            context2.getString(cursorGetColumnIndexOrThrow10),
                        ),
                    )
                }
                (database).setTransactionSuccessful()
                // Returning from inside the try still runs both finally blocks: the cursor closes,
                // the query is released, and then the transaction ends.
                return list
            } finally {
                // The cursor is closed before its query returns to the pool, because the pooled
                // object may be handed out again.
                context2.close()
                context.release()
            }
        } finally {
            (database).endTransaction()
        }
    }

    /**
     * Returns up to action rows of user dataStore created strictly after action2. The order is
     * still newest first, so the limit keeps the newest rows: with 50 later rows and action 20,
     * the 20 newest come back, not the 20 just after action2.
     */
    override fun queryBookmarksAfter(action: Int, action2: Long, dataStore: String): ArrayList<BookmarkEntity> {
        val context = RoomSQLiteQuery.acquire("select * from t_bookmark where t_uid =? and t_create_time >? order by t_create_time desc limit ? ", 3)
        context.bindString(1, dataStore)
        context.bindLong(2, action2)
        // The bind order matches queryBookmarksBefore: uid, time bound, limit.
        context.bindLong(3, action.toLong())
        (database).assertNotSuspendingTransaction()
        (database).beginTransaction()
        try {
            // The reading and mapping below match queryBookmarksBefore line for line; a change to
            // the column set has to be made in both.
            val context2 = androidx.room.util.query(database, context, false, null)
            try {
                val cursorGetColumnIndexOrThrow = androidx.room.util.getColumnIndexOrThrow(context2, "id")
                val cursorGetColumnIndexOrThrow2 = androidx.room.util.getColumnIndexOrThrow(context2, "t_url")
                val cursorGetColumnIndexOrThrow3 = androidx.room.util.getColumnIndexOrThrow(context2, "t_cover")
                val cursorGetColumnIndexOrThrow4 = androidx.room.util.getColumnIndexOrThrow(context2, "t_path")
                val cursorGetColumnIndexOrThrow5 = androidx.room.util.getColumnIndexOrThrow(context2, "t_title")
                val cursorGetColumnIndexOrThrow6 = androidx.room.util.getColumnIndexOrThrow(context2, "t_summary")
                val cursorGetColumnIndexOrThrow7 = androidx.room.util.getColumnIndexOrThrow(context2, "t_create_time")
                val cursorGetColumnIndexOrThrow8 = androidx.room.util.getColumnIndexOrThrow(context2, "t_uid")
                val cursorGetColumnIndexOrThrow9 = androidx.room.util.getColumnIndexOrThrow(context2, "t_tags")
                val cursorGetColumnIndexOrThrow10 = androidx.room.util.getColumnIndexOrThrow(context2, "t_source")
                val list = ArrayList<BookmarkEntity>(context2.count)
                while (context2.moveToNext()) {
                    val id = context2.getLong(cursorGetColumnIndexOrThrow)
                    val string = context2.getString(cursorGetColumnIndexOrThrow2)
                    val string2 = context2.getString(cursorGetColumnIndexOrThrow3)
                    val string3 = context2.getString(cursorGetColumnIndexOrThrow4)
                    val string4 = context2.getString(cursorGetColumnIndexOrThrow5)
                    val string5 = context2.getString(cursorGetColumnIndexOrThrow6)
                    val createTime = context2.getLong(cursorGetColumnIndexOrThrow7)
                    val string6 = context2.getString(cursorGetColumnIndexOrThrow8)
                    val string7 = context2.getString(cursorGetColumnIndexOrThrow9)
                    list.add(
                        BookmarkEntity(
                            id,
                            string,
                            string2,
                            string3,
                            string4,
                            string5,
                            createTime,
                            string6,
                            string7,
                            context2.getString(cursorGetColumnIndexOrThrow10),
                        ),
                    )
                }
                (database).setTransactionSuccessful()
                // As in the other query, success is marked just before the return, after the whole
                // list is built.
                return list
            } finally {
                // The cursor is closed first, and then the query is released to the pool.
                context2.close()
                context.release()
            }
        } finally {
            (database).endTransaction()
        }
    }
}

/**
 * Saved links (t_bookmark) of a user, paged by creation time; [BookmarkDaoImpl] is the generated
 * implementation.
 */
@androidx.room.Dao
interface BookmarkDao {

    /**
     * The named parameters bind by name: action is the page size, action2 the exclusive upper time
     * bound, and dataStore the uid.
     */
    @androidx.room.Query("select * from t_bookmark where t_uid =:dataStore and t_create_time <:action2 order by t_create_time desc limit :action ")
    fun queryBookmarksBefore(action: Int, action2: Long, dataStore: String): ArrayList<BookmarkEntity>

    /**
     * This query is the same as the one above, except that the time bound is an exclusive lower
     * one.
     */
    @androidx.room.Query("select * from t_bookmark where t_uid =:dataStore and t_create_time >:action2 order by t_create_time desc limit :action ")
    fun queryBookmarksAfter(action: Int, action2: Long, dataStore: String): ArrayList<BookmarkEntity>
}
