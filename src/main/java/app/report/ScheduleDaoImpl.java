package app.report;

import com.seldevex.datasource.local.AppDatabase_Impl;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;
import app.backup.SharedStatement;

/**
 * Holds the database and adapters that the schedule callables reach through these public final
 * fields. All are set once in the constructor.
 */
public final class ScheduleDaoImpl extends ScheduleDao {
    public final AppDatabase_Impl __db;
    public final EntityDeleteUpdateAdapter __deleteAdapterOfScheduleEntity;
    public final MultiEntityInsertAdapter __insertAdapterOfScheduleEntity;
    public final SharedStatement __preparedStmtOfUpdateSchedule;

    /**
     * Every adapter shares this database, the same one the callables open their transactions on.
     */
    public ScheduleDaoImpl(AppDatabase_Impl roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfScheduleEntity = new MultiEntityInsertAdapter(roomDatabase, 20);
        this.__deleteAdapterOfScheduleEntity = new EntityDeleteUpdateAdapter(roomDatabase, 15);
        this.__preparedStmtOfUpdateSchedule = new SharedStatement(roomDatabase, 22);
    }
}
