/*
 * Supplies Room's open helper with the schema for the single t_todo table at version 1, plus a
 * hook for each lifecycle stage. createAllTables() creates the table and records the identity hash
 * in room_master_table, dropAllTables() removes it, and onValidateSchema() compares the live table
 * with the expected definition. onCreate, onOpen and dropAllTables pass the event on to the
 * RoomDatabase.Callback lists read from the database, and skip that step when a list is null.
 */
package app.data.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.seldevex.app.todo.TodoAppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class TodoDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final TodoAppDatabase_Impl database;

    public TodoDatabaseOpenHelperDelegate(TodoAppDatabase_Impl database) {
        // Passes schema version 1 to RoomOpenHelper.Delegate.
        super(1);
        this.database = database;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase database) {
        // These column definitions must match onValidateSchema(), including DEFAULT '' on both
        // text columns, or validation fails.
        database.execSQL("CREATE TABLE IF NOT EXISTS `t_todo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `t_link_id` INTEGER NOT NULL, `t_title` TEXT NOT NULL DEFAULT '', `t_content` TEXT NOT NULL DEFAULT '')");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one master row, so recreating the tables overwrites the stored
        // hash instead of failing on the existing key.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bac3ca6ee6c55c287fe9a11d1eb5332')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `t_todo`");
        // Callbacks hear of the destructive migration only after the table has been dropped.
        List list = TodoAppDatabase_Impl.getCallbacks(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(database);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase database) {
        List list = TodoAppDatabase_Impl.getCallbackList(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(database);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase database) {
        TodoAppDatabase_Impl this_ = this.database;
        // The database handle is set first, then the invalidation tracker is started, and only
        // then do the onOpen callbacks run.
        TodoAppDatabase_Impl.setDatabase(this_, database);
        TodoAppDatabase_Impl.initInvalidationTracker(this_, database);
        List list = TodoAppDatabase_Impl.getCallbackView(this_);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(database);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase database) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase database) {
        // Removes Room's FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(database);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        HashMap hashMap = new HashMap(4);
        // Column arguments are name, type, NOT NULL, primary key position (1 for id, 0 otherwise),
        // default value and how the column was created; the '' defaults mirror the CREATE
        // statement.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("t_link_id", new TableInfo.Column("t_link_id", "INTEGER", true, 0, null, 1));
        hashMap.put("t_title", new TableInfo.Column("t_title", "TEXT", true, 0, "''", 1));
        hashMap.put("t_content", new TableInfo.Column("t_content", "TEXT", true, 0, "''", 1));
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo tableInfo = new TableInfo("t_todo", hashMap, foreignKeys, indices);
        TableInfo read = TableInfo.read(database, "t_todo");
        // The two tables are compared as a whole, so any difference in columns, foreign keys or
        // indices fails validation.
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // The message gives both the expected and the found definitions, so the mismatch can be
        // read from the error itself.
        return new RoomOpenHelper.ValidationResult(false, "t_todo(com.seldevex.app.todo.TodoEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
    }
}
