package com.seldevex.app.todo;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.room.TodoAdapters;
import app.data.room.TodoDatabaseOpenHelperDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TodoAppDatabase_Impl extends TodoAppDatabase
  {
  public volatile TodoAdapters todoDao;

  // Accessors for the open helper delegate, which lives outside this class.
  public static List getCallbacks(TodoAppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Returns the same list as getCallbacks, as getCallbackView below does too.
   */
  public static List getCallbackList(TodoAppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(TodoAppDatabase_Impl impl, SupportSQLiteDatabase database) {
    // Stores the database the delegate opened in the field inherited from the base class.
    impl.mDatabase = database;
  }

  public static List getCallbackView(TodoAppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void initInvalidationTracker(TodoAppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    // No auto-migrations are declared, so the spec map is ignored and an empty list is returned.
    return new ArrayList();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _hashMap = new HashMap();
    _hashMap.put(TodoAdapters.class, Collections.emptyList());
    return _hashMap;
  }
  
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // RoomOpenHelper takes the two strings as the schema identity hashes it checks against the
    // opened database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new TodoDatabaseOpenHelperDelegate(this), "0bac3ca6ee6c55c287fe9a11d1eb5332", "135feb60558e8c544770209f609f82c3");
    final Context context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(context);
    _builder.name(configuration.name).callback(_openCallback);
    // The configured factory builds the helper with the database name and the Room callback above.
    return configuration.sqliteOpenHelperFactory.create(_builder.build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap _map = new HashMap(0);
    final HashMap _map2 = new HashMap(0);
    // Only t_todo is observed. The two empty maps mean there are no shadow tables and no views to
    // track.
    return new InvalidationTracker(this, _map, _map2, "t_todo");
  }
  
  @Override
  public final void clearAllTables() {
    // A call on the main thread is rejected before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_todo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete failed: first a full WAL checkpoint, then VACUUM. SQLite forbids
      // VACUUM inside a transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
  
  @Override
  public final TodoAdapters todoDao() {
    // Double-checked locking. The fast path skips the lock once the object exists, and the second
    // check inside the lock stops two threads from each creating one.
    if (this.todoDao != null)  return this.todoDao;
    synchronized (this) {
      if(this.todoDao == null) this.todoDao = new TodoAdapters(this);
      return this.todoDao;
    }
 
  }
}
