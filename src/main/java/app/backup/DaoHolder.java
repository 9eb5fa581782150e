package app.backup;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;

import com.seldevex.datasource.local.AppDatabase_Impl;

/**
 * Holds one database and the adapters built on it. Every adapter receives this same database
 * instance.
 */
public final class DaoHolder {
    public final AppDatabase_Impl database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final MultiEntityInsertAdapter upsertAdapter;
    public final EntityDeleteUpdateAdapter deleteAdapter;
    public final EntityDeleteUpdateAdapter updateAdapter;
    public final TripSqlStatements queryAdapter;

    public DaoHolder(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        // Each adapter class reads its own int, so the same number in two adapter classes need not
        // mean the same thing.
        this.insertAdapter = new MultiEntityInsertAdapter(appDatabase, 5);
        this.upsertAdapter = new MultiEntityInsertAdapter(appDatabase, 6);
        this.deleteAdapter = new EntityDeleteUpdateAdapter(appDatabase, 6);
        this.updateAdapter = new EntityDeleteUpdateAdapter(appDatabase, 7);
        this.queryAdapter = new TripSqlStatements(appDatabase, 2);
    }
}
