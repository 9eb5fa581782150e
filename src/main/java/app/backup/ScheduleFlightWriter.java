/*
 * Packages a single write on a ScheduleFlightEntity as a Callable, so the caller can run it off
 * the calling thread and get the adapter's result back. Every branch has the same shape: begin a
 * transaction on the DAO's database, run one adapter, mark the transaction successful, then end it
 * in a finally block. If the adapter throws, the success mark is skipped and the work is rolled
 * back.
 */
package app.backup;

import androidx.room.RoomDatabase;

import com.seldevex.datasource.local.entities.ScheduleFlightEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one adapter call on ScheduleFlightDaoImpl's database inside a transaction. Kind 0 returns the
 * inserted row id, kind 1 returns Unit, and any other kind returns the handled count.
 */
public final class ScheduleFlightWriter implements Callable {
    /**
     * Fixed at construction. Only 0 and 1 select their own branches; every other value, including
     * negatives, falls through to the default branch.
     */
    public final int kind;
    public final ScheduleFlightDaoImpl dao;
    public final ScheduleFlightEntity entity;

    public ScheduleFlightWriter(ScheduleFlightDaoImpl scheduleDao, ScheduleFlightEntity flightEntity, int i) {
        this.kind = i;
        this.dao = scheduleDao;
        this.entity = flightEntity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ScheduleFlightDaoImpl scheduleDao = this.dao;
                RoomDatabase database = scheduleDao.database;
                database.beginTransaction();
                try {
                    Long id = scheduleDao.primaryInsertAdapter.insertAndReturnId(this.entity);
                    database.setTransactionSuccessful();
                    return id;
                } finally {
                    // Runs on both the normal and the exception path, so the transaction is never
                    // left open. Without the success flag it rolls back instead of committing.
                    database.endTransaction();
                }
            }
            case 1: {
                ScheduleFlightDaoImpl scheduleDao = this.dao;
                RoomDatabase database = scheduleDao.database;
                database.beginTransaction();
                try {
                    scheduleDao.primaryDeleteAdapter.handle(this.entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                ScheduleFlightDaoImpl scheduleDao = this.dao;
                RoomDatabase database = scheduleDao.database;
                database.beginTransaction();
                try {
                    // The int count is boxed to Integer because call returns Object.
                    int handled = scheduleDao.secondaryDeleteAdapter.handle(this.entity);
                    database.setTransactionSuccessful();
                    return handled;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
