/*
 * Room data access for the t_remote_config table: the constructor builds insert, delete and update
 * adapters and statement helpers over one database, getConverter caches a type converter on first
 * use, and count runs a blocking row count.
 */
package app.report;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;

import app.data.room.EntityDeleteUpdateAdapter;
import app.backup.TripSqlStatements;

public final class RemoteConfigDao {
    public CloudConfigParser converter;
    public final AppDatabase_Impl database;
    // The same database as database
    public final AppDatabase_Impl db;
    public final EntityInsertAdapter insertAdapter;
    public final EntityDeleteUpdateAdapter deleteAdapter;
    public final EntityUpdateAdapter updateAdapter;
    public final TripSqlStatements sharedStatement;

    public RemoteConfigDao(AppDatabase_Impl database) {
        this.database = database;
        this.db = database;
        insertAdapter = new EntityInsertAdapter(this, database, 0);
        deleteAdapter = new EntityDeleteUpdateAdapter(database, 14);
        updateAdapter = new EntityUpdateAdapter(this, database, 0);
        new TripSqlStatements(database, 20);
        sharedStatement = new TripSqlStatements(database, 21);
    }

    /**
     * The first call fetches Room's registered CloudConfigParser; synchronized so that concurrent
     * first calls store one instance.
     */
    public final synchronized CloudConfigParser getConverter() {
        if (converter == null) {
            converter = database.getTypeConverter(CloudConfigParser.class);
        }
        return converter;
    }

    // Number of rows in t_remote_config.
    public final int count() {
        int i = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from t_remote_config", 0);
        RoomDatabase db = this.database;
        // Room checks that this blocking call is not made from a coroutine context that inherited
        // a suspending transaction, and throws if it is.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // A result with no row yields 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : i;
        } finally {
            // Both are freed even if reading throws; release returns the query to Room's pool.
            cursor.close();
            query.release();
        }
    }
}
