/*
 * Exposes two suspend train operations over one Room database, each handed to
 * CoroutinesRoom.execute with the transaction flag set. One is a list insert run by
 * SyncDataCallable kind 0, and the other a delete by plan id run by TripStatementExecutor kind 5.
 * The adapters built in the constructor are public fields, so those callables and
 * TrainWriteCallable reach them through this instance.
 */
package app.report;

import androidx.room.CoroutinesRoom;
import com.seldevex.datasource.local.entities.ScheduleTrainEntity;
import java.util.List;
import kotlin.coroutines.Continuation;

import com.seldevex.datasource.local.AppDatabase_Impl;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;
import app.backup.TripSqlStatements;
import app.backup.TripStatementExecutor;

public final class TrainDaoImpl implements ScheduleTrainDao {
    public final AppDatabase_Impl __db;
    // The same database as __db
    public final AppDatabase_Impl database;
    public final AppDatabase_Impl db;
    public final MultiEntityInsertAdapter __insertAdapterOfScheduleTrainEntity;
    public final MultiEntityInsertAdapter __insertAdapterOfScheduleTrainEntity_1;
    public final EntityDeleteUpdateAdapter __deleteAdapterOfScheduleTrainEntity_1;
    public final EntityDeleteUpdateAdapter __updateAdapterOfScheduleTrainEntity;
    public final TripSqlStatements __preparedStmtOfUpdateTrain;

    /**
     * All three database fields hold the instance passed in. The two insert adapters differ only
     * by selector, 21 and 22, and TrainWriteCallable and SyncDataCallable each use a different
     * one.
     */
    public TrainDaoImpl(AppDatabase_Impl roomDatabase) {
        this.__db = roomDatabase;
        this.database = roomDatabase;
        this.db = roomDatabase;
        this.__insertAdapterOfScheduleTrainEntity = new MultiEntityInsertAdapter(roomDatabase, 21);
        this.__insertAdapterOfScheduleTrainEntity_1 = new MultiEntityInsertAdapter(roomDatabase, 22);
        this.__deleteAdapterOfScheduleTrainEntity_1 = new EntityDeleteUpdateAdapter(roomDatabase, 16);
        this.__updateAdapterOfScheduleTrainEntity = new EntityDeleteUpdateAdapter(roomDatabase, 17);
        this.__preparedStmtOfUpdateTrain = new TripSqlStatements(roomDatabase, 23);
    }

    @Override
    public Object insertCoroutine(List<ScheduleTrainEntity> trains, Continuation<? super List<Long>> continuation) {
        // Resolves to the id list that the second insert adapter returns for the trains.
        return CoroutinesRoom.execute(__db, true, new SyncDataCallable(this, trains, 0), continuation);
    }

    @Override
    public Object deleteTrainV2ByPlanId(long planId, Continuation<? super Integer> continuation) {
        // Resolves to the Integer the executor produces for this plan id.
        return CoroutinesRoom.execute(__db, true, new TripStatementExecutor(this, planId, 5), continuation);
    }
}
