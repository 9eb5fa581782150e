package app.report;

import com.seldevex.datasource.local.AppDatabase_Impl;

import app.data.room.MultiEntityInsertAdapter;
import app.backup.TripSqlStatements;

/**
 * Holds the database plus the insert adapter and delete statement that the task classes in this
 * package use directly.
 */
public final class PlaceExtendDao {

    public final AppDatabase_Impl database;

    // The same database, under the name the repositories read
    public final AppDatabase_Impl db;

    public final MultiEntityInsertAdapter insertAdapter;

    public final TripSqlStatements deleteByRangeStatement;

    public PlaceExtendDao(AppDatabase_Impl __db) {
        this.database = __db;
        this.db = __db;
        this.insertAdapter = new MultiEntityInsertAdapter(__db, 19);
        // created but not kept
        new TripSqlStatements(__db, 18);
        this.deleteByRangeStatement = new TripSqlStatements(__db, 19);
    }
}
