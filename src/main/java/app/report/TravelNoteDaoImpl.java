package app.report;

import com.seldevex.datasource.local.AppDatabase_Impl;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;

/**
 * Room implementation of the travel notes' DAO (t_travel_note), handed out by
 * AppDatabase.getTravelNoteDao().
 * Holds one insert adapter and two delete-or-update adapters, all built on the same database
 * instance.
 */
public final class TravelNoteDaoImpl extends TravelNoteDao {

    public final AppDatabase_Impl __db;

    // The same database as __db
    public final AppDatabase_Impl db;

    public final AppDatabase_Impl database;

    public final MultiEntityInsertAdapter insertAdapter;

    public final EntityDeleteUpdateAdapter deleteOrUpdateAdapter;

    public final EntityDeleteUpdateAdapter secondDeleteOrUpdateAdapter;

    // DELETE FROM t_travel_note, the same adapter as deleteOrUpdateAdapter
    public final EntityDeleteUpdateAdapter deleteAdapter;

    // UPDATE OR ABORT t_travel_note, the same adapter as secondDeleteOrUpdateAdapter
    public final EntityDeleteUpdateAdapter updateAdapter;

    public TravelNoteDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.db = appDatabase_Impl;
        this.database = appDatabase_Impl;
        this.insertAdapter = new MultiEntityInsertAdapter(appDatabase_Impl, 24);
        this.deleteOrUpdateAdapter = new EntityDeleteUpdateAdapter(appDatabase_Impl, 19);
        this.secondDeleteOrUpdateAdapter = new EntityDeleteUpdateAdapter(appDatabase_Impl, 20);
        this.deleteAdapter = this.deleteOrUpdateAdapter;
        this.updateAdapter = this.secondDeleteOrUpdateAdapter;
    }
}
