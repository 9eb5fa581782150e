/*
 * Reads bookmark rows for one user from the t_bookmark table through Room and turns each row into
 * a BookmarkEntity. BookmarkDao_Impl keeps five fields typed Any that its four constructors fill
 * in different ways. Only the database field is read by the two query methods, which cast it to
 * AppDatabase_Impl. Each query borrows a pooled RoomSQLiteQuery and binds a user id, a time cutoff
 * and a row limit. It runs the query inside a transaction and copies the cursor into a list, then
 * closes the cursor, releases the query and ends the transaction, in that order.
 */
package app.report

import android.content.Context
import androidx.room.RoomSQLiteQuery
import app.backup.TripPlanStore
import app.backup.TripSqlStatements
import app.media.MediaPickerUtils
import app.base.livedata.SwitchLambda
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver
import com.seldevex.datasource.local.AppDatabase_Impl
import com.seldevex.datasource.local.entities.BookmarkEntity
import app.data.room.EntityDeleteUpdateAdapter
import app.data.room.MultiEntityInsertAdapter

class BookmarkDao_Impl {

    /**
     * Typed Any so each constructor can store whatever it receives; the query methods cast it to
     * AppDatabase_Impl on every use, so they only work when it holds one, as the first constructor
     * ensures.
     */
    val database: Any
    /**
     * No method here reads this or the next three fields; what they hold depends on the
     * constructor, e.g. helpers built on the database in the first, raw arguments in the third.
     */
    val insertAdapter: Any
    val secondInsertAdapter: Any
    val deleteUpdateAdapter: Any
    val statements: Any

    /**
     * Builds the insert, delete/update and statement helpers on the same AppDatabase_Impl that the
     * queries later use; the integer given to each is passed to that helper unchanged.
     */
    constructor(context: AppDatabase_Impl) {
        this.database = context
        this.insertAdapter = MultiEntityInsertAdapter(context, 10)
        this.secondInsertAdapter = MultiEntityInsertAdapter(context, 11)
        this.deleteUpdateAdapter = EntityDeleteUpdateAdapter(context, 10)
        this.statements = TripSqlStatements(context, 9)
    }

    constructor(
        context: Context,
        dataStore: String,
        mediaPicker: MediaPickerUtils,
        tripPlanStore: TripPlanStore,
        descriptor: String,
    ) {
        this.database = context
        this.insertAdapter = dataStore
        this.secondInsertAdapter = tripPlanStore
        this.deleteUpdateAdapter = descriptor
        // lazy defers the SwitchLambda initializer until the Lazy's value is first read, so
        // nothing it computes from this runs while the object is still being constructed.
        this.statements = lazy(SwitchLambda(22, this))
    }

    /**
     * Stores the arguments by position, not by name: deleteAdapter goes into secondInsertAdapter,
     * updateAdapter into deleteUpdateAdapter and deleted into statements, so callers must pass
     * them in that slot order.
     */
    constructor(context: Any, insertAdapter: Any, deleteAdapter: Any, updateAdapter: Any, deleted: Any) {
        this.database = context
        this.insertAdapter = insertAdapter
        this.secondInsertAdapter = deleteAdapter
        this.deleteUpdateAdapter = updateAdapter
        this.statements = deleted
    }

    /**
     * callback fills both secondInsertAdapter and deleteUpdateAdapter. statements is built last,
     * from the resolver context these parts make (kotlin-reflect's LazyJavaResolverContext) and the resolver.
     */
    constructor(context: JavaResolverComponents, typeParameterResolver: TypeParameterResolver, callback: Lazy<JavaTypeQualifiersByElementType?>) {
        this.database = context
        this.insertAdapter = typeParameterResolver
        this.secondInsertAdapter = callback
        this.deleteUpdateAdapter = callback
        this.statements = JavaTypeResolver(LazyJavaResolverContext(context, typeParameterResolver, callback), typeParameterResolver)
    }

    /**
     * Returns up to action bookmarks of user dataStore created strictly before time action2,
     * newest first. Example: with rows at times 1000, 2000 and 3000, action2 = 2500 and action =
     * 1, the filter keeps 2000 and 1000, descending order puts 2000 first, and the limit returns
     * only that row. A user with no matching rows gets an empty list.
     */
    fun queryBookmarksBefore(action: Int, action2: Long, dataStore: String): ArrayList<BookmarkEntity> {
        // The second argument tells acquire how many ? placeholders the SQL has; the bind calls
        // fill them by 1-based position, so reordering the SQL conditions means renumbering the
        // binds.
        val context = RoomSQLiteQuery.acquire("select * from t_bookmark where t_uid =? and t_create_time <? order by t_create_time desc limit ? ", 3)
        context.bindString(1, dataStore)
        context.bindLong(2, action2)
        // The Int limit is bound as a long; SQLite treats a negative LIMIT as no limit.
        context.bindLong(3, action.toLong())
        (database as AppDatabase_Impl).assertNotSuspendingTransaction()
        (database as AppDatabase_Impl).beginTransaction()
        // The outer finally runs endTransaction on every path after beginTransaction, including a
        // failed query or column lookup; without setTransactionSuccessful the transaction is
        // rolled back rather than committed.
        try {
            val context2 = androidx.room.util.query(database as AppDatabase_Impl, context, false, null)
            try {
                // Column indexes are resolved once by name before the loop; getColumnIndexOrThrow
                // throws if the result lacks a column, so a schema mismatch fails before any row
                // is read.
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
                // Sized from the cursor's row count so the list does not regrow; the cursor starts
                // before the first row, so moveToNext both advances and ends the loop.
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
                    // BookmarkEntity arguments are positional and follow the lookup order id,
                    // t_url through t_source, so a new column must be added in both places.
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
                (database as AppDatabase_Impl).setTransactionSuccessful()
                // Success is marked before return so endTransaction commits; the list is handed
                // back only after both finally blocks have run.
                return list
            } finally {
                // The cursor is closed and the query returned to Room's shared pool before the
                // outer finally ends the transaction.
                context2.close()
                context.release()
            }
        } finally {
            (database as AppDatabase_Impl).endTransaction()
        }
    }

    /**
     * Same as queryBookmarksBefore except it keeps rows created strictly after action2. Ordering
     * is still newest first, so with a limit it returns the newest rows past the cutoff, not the
     * ones nearest it: rows at 1000, 2000 and 3000 with action2 = 1500 and action = 1 give only
     * the 3000 row.
     */
    fun queryBookmarksAfter(action: Int, action2: Long, dataStore: String): ArrayList<BookmarkEntity> {
        val context = RoomSQLiteQuery.acquire("select * from t_bookmark where t_uid =? and t_create_time >? order by t_create_time desc limit ? ", 3)
        context.bindString(1, dataStore)
        context.bindLong(2, action2)
        context.bindLong(3, action.toLong())
        (database as AppDatabase_Impl).assertNotSuspendingTransaction()
        (database as AppDatabase_Impl).beginTransaction()
        try {
            val context2 = androidx.room.util.query(database as AppDatabase_Impl, context, false, null)
            try {
                // Column lookups, row mapping and cleanup mirror queryBookmarksBefore; a change to
                // columns or entity arguments has to be made in both methods.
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
                (database as AppDatabase_Impl).setTransactionSuccessful()
                return list
            } finally {
                context2.close()
                context.release()
            }
        } finally {
            (database as AppDatabase_Impl).endTransaction()
        }
    }
}
