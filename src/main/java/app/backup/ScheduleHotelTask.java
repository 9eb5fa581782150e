/*
 * Runs one write of a single ScheduleHotelEntity through the adapters of a ScheduleHotelDaoImpl,
 * with taskType choosing the write, so the work can be used as a Callable. Each branch opens a
 * transaction on the DAO's database and marks it successful only after the adapter call returns.
 * The transaction is ended in finally, so if the adapter throws, the transaction is never marked
 * successful and its changes roll back.
 */
package app.backup;

import androidx.room.RoomDatabase;

import com.seldevex.datasource.local.entities.ScheduleHotelEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ScheduleHotelTask implements Callable {
    public final ScheduleHotelEntity entity;
    public final int taskType;
    public final ScheduleHotelDaoImpl daos;

    public ScheduleHotelTask(ScheduleHotelDaoImpl daoHolder, ScheduleHotelEntity scheduleHotelEntity, int i) {
        this.taskType = i;
        this.daos = daoHolder;
        this.entity = scheduleHotelEntity;
    }

    public final Object call() {
        int i = this.taskType;
        ScheduleHotelEntity scheduleHotelEntity = this.entity;
        ScheduleHotelDaoImpl daoHolder = this.daos;
        // taskType 0 inserts and returns the new row id, 1 deletes and returns Unit, and any other
        // value updates and returns the handled row count.
        switch (i) {
            case 0: {
                RoomDatabase database = daoHolder.database;
                database.beginTransaction();
                try {
                    Long insertedId = daoHolder.insertAdapter.insertAndReturnId(scheduleHotelEntity);
                    database.setTransactionSuccessful();
                    return insertedId;
                } finally {
                    // This runs on both return and throw, so the transaction never stays open.
                    database.endTransaction();
                }
            }
            case 1: {
                RoomDatabase database = daoHolder.database;
                database.beginTransaction();
                try {
                    daoHolder.deleteAdapter.handle(scheduleHotelEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                RoomDatabase database = daoHolder.database;
                database.beginTransaction();
                try {
                    int handledRows = daoHolder.updateAdapter.handle(scheduleHotelEntity);
                    database.setTransactionSuccessful();
                    return handledRows;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
