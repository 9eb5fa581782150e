package app.report;

import com.seldevex.datasource.local.AppDatabase_Impl;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;
import app.backup.TripSqlStatements;

/**
 * Holds two insert adapters for the same entity. TrainWriteCallable uses the plain one for single
 * inserts, and SyncDataCallable uses the _1 one for lists.
 */
public final class TrainDaoImpl {
    public final AppDatabase_Impl __db;
    // The same database as __db
    public final AppDatabase_Impl database;
    public final MultiEntityInsertAdapter __insertAdapterOfScheduleTrainEntity;
    public final MultiEntityInsertAdapter __insertAdapterOfScheduleTrainEntity_1;
    public final EntityDeleteUpdateAdapter __deleteAdapterOfScheduleTrainEntity_1;
    public final EntityDeleteUpdateAdapter __updateAdapterOfScheduleTrainEntity;
    public final TripSqlStatements __preparedStmtOfUpdateTrain;

    /**
     * All adapters are bound to this database, so their writes join the transactions the callables
     * begin on __db.
     */
    public TrainDaoImpl(AppDatabase_Impl roomDatabase) {
        this.__db = roomDatabase;
        this.database = roomDatabase;
        this.__insertAdapterOfScheduleTrainEntity = new MultiEntityInsertAdapter(roomDatabase, 21);
        this.__insertAdapterOfScheduleTrainEntity_1 = new MultiEntityInsertAdapter(roomDatabase, 22);
        this.__deleteAdapterOfScheduleTrainEntity_1 = new EntityDeleteUpdateAdapter(roomDatabase, 16);
        this.__updateAdapterOfScheduleTrainEntity = new EntityDeleteUpdateAdapter(roomDatabase, 17);
        this.__preparedStmtOfUpdateTrain = new TripSqlStatements(roomDatabase, 23);
    }
}
