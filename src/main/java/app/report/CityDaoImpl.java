package app.report;

import com.seldevex.datasource.local.AppDatabase_Impl;

import app.backup.TripSqlStatements;
import app.data.room.MultiEntityInsertAdapter;

/**
 * Room implementation of the cached hot cities' DAO (t_city), handed out by AppDatabase.getCityDao().
 * Holds one insert adapter and one reusable SQL statement, both on the same database instance.
 */
public final class CityDaoImpl {

    public final AppDatabase_Impl __db;

    // The same database as __db
    public final AppDatabase_Impl database;

    public final MultiEntityInsertAdapter insertAdapter;

    public final TripSqlStatements statement;

    public CityDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.database = appDatabase_Impl;
        this.insertAdapter = new MultiEntityInsertAdapter(appDatabase_Impl, 15);
        this.statement = new TripSqlStatements(appDatabase_Impl, 14);
    }
}
