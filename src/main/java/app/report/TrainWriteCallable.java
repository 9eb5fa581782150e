/*
 * Performs one train write through TrainDaoImpl's adapters inside a transaction on its __db. The
 * result depends on the branch: the inserted row id as a Long, Unit after a delete, or the update
 * count as an Integer. The transaction commits only when setTransactionSuccessful was reached,
 * because endTransaction in finally rolls back otherwise.
 */
package app.report;

import androidx.room.RoomDatabase;

import com.seldevex.datasource.local.entities.ScheduleTrainEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TrainWriteCallable implements Callable {
    // 0 inserts, 1 deletes, any other value updates the entity
    public final int kind;
    public final TrainDaoImpl dao;
    public final ScheduleTrainEntity entity;

    public TrainWriteCallable(TrainDaoImpl trainDaoImpl, ScheduleTrainEntity scheduleTrainEntity, int kind) {
        this.kind = kind;
        this.dao = trainDaoImpl;
        this.entity = scheduleTrainEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase roomDatabase = this.dao.__db;
                roomDatabase.beginTransaction();
                try {
                    // Uses __insertAdapterOfScheduleTrainEntity, the first of the DAO's two insert
                    // adapters.
                    long insertAndReturnId = this.dao.__insertAdapterOfScheduleTrainEntity.insertAndReturnId(this.entity);
                    roomDatabase.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            case 1: {
                RoomDatabase roomDatabase = this.dao.__db;
                roomDatabase.beginTransaction();
                try {
                    // The value handle returns is dropped, so callers cannot tell whether a row
                    // matched.
                    this.dao.__deleteAdapterOfScheduleTrainEntity_1.handle(this.entity);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                // Reached only after finally, when no exception escaped the delete.
                return Unit.INSTANCE;
            }
            default: {
                RoomDatabase roomDatabase = this.dao.__db;
                roomDatabase.beginTransaction();
                try {
                    // Unlike the delete branch, this one keeps handle's int and returns it boxed.
                    int handle = this.dao.__updateAdapterOfScheduleTrainEntity.handle(this.entity);
                    roomDatabase.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
    }
}
