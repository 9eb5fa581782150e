/*
 * Performs a single schedule write for ScheduleDaoImpl inside a transaction on the DAO's __db. It
 * yields the inserted row id as a Long, or the int result of the delete adapter's handle as an
 * Integer. ScheduleDaoImpl.save uses kind 0 and update uses kind 1.
 */
package app.report;

import androidx.room.RoomDatabase;

import com.seldevex.datasource.local.entities.ScheduleEntity;

import java.util.concurrent.Callable;

public final class ScheduleWriteCallable implements Callable {
    // 0 inserts the entity, any other value deletes it
    public final int kind;
    public final ScheduleDaoImpl dao;
    public final ScheduleEntity entity;

    public ScheduleWriteCallable(ScheduleDaoImpl scheduleDaoImpl, ScheduleEntity scheduleEntity, int kind) {
        this.kind = kind;
        this.dao = scheduleDaoImpl;
        this.entity = scheduleEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase roomDatabase = this.dao.__db;
                roomDatabase.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // in finally rolls the work back.
                    long insertAndReturnId = this.dao.__insertAdapterOfScheduleEntity.insertAndReturnId(this.entity);
                    roomDatabase.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            default: {
                RoomDatabase roomDatabase = this.dao.__db;
                roomDatabase.beginTransaction();
                try {
                    // handle's int is returned boxed. The finally block ends the transaction
                    // before the value reaches the caller.
                    int handle = this.dao.__deleteAdapterOfScheduleEntity.handle(this.entity);
                    roomDatabase.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
    }
}
