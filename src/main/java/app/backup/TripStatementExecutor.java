/*
 * Runs one prebuilt single-parameter update or delete against a DAO's shared statement, inside a
 * transaction, as a Callable. The target's type is fixed by kind: 0 schedule flight, 1 schedule
 * hotel, 2 trip plan, 3 remote config, 4 schedule, anything else train. Each branch acquires the
 * statement, binds id, executes it between begin and end of a transaction, then releases the
 * statement in an outer finally so it goes back to the DAO even if execution throws. Kinds 0, 1
 * and the default return Unit; kinds 2 to 4 return the affected row count.
 */
package app.backup;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.report.RemoteConfigDao;
import app.report.ScheduleDaoImpl;
import app.report.TrainDaoImpl;

import com.seldevex.datasource.local.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TripStatementExecutor implements Callable {
    public final int kind;
    /**
     * Cast to the DAO type matching kind inside call; a mismatched pair throws ClassCastException
     * before any statement is acquired.
     */
    public final Object target;
    /**
     * Bound as a long to parameter index 1, since SQLite indices start at 1. It is the only value
     * bound, so any later placeholders in the statement stay unbound.
     */
    public final long id;

    public TripStatementExecutor(Object obj, long id, int i) {
        this.kind = i;
        this.target = obj;
        this.id = id;
    }

    @Override
    public final Object call() {
        Object result;
        switch (this.kind) {
            case 0: {
                ScheduleFlightDaoImpl scheduleDao = (ScheduleFlightDaoImpl) this.target;
                SharedSQLiteStatement sharedStatement = scheduleDao.clearStatement;
                RoomDatabase database = scheduleDao.database;
                // Acquired before the try, so if acquire itself throws there is nothing to release
                // and the outer finally is not entered.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        // The affected-row count is discarded here; this branch reports only
                        // completion, as Unit.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        // Ending in finally commits when the success flag was set and rolls back
                        // otherwise. It runs before release, so the statement is not handed back
                        // while the transaction is still open.
                        database.endTransaction();
                    }
                } finally {
                    // Release lets the DAO reuse the same compiled statement on the next call
                    // instead of preparing a new one.
                    sharedStatement.release(statement);
                }
            }
            case 1: {
                ScheduleHotelDaoImpl daoHolder = (ScheduleHotelDaoImpl) this.target;
                SharedSQLiteStatement sharedStatement = daoHolder.queryAdapter;
                RoomDatabase database = daoHolder.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            case 2: {
                TripPlanDaoImpl tripPlanStore = (TripPlanDaoImpl) this.target;
                SharedSQLiteStatement sharedStatement = tripPlanStore.deletePlanStatement;
                // The database is typed as AppDatabase_Impl here rather than RoomDatabase, but the
                // transaction calls are the same.
                AppDatabase_Impl database = tripPlanStore.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        // executeUpdateDelete gives the number of rows changed, boxed as the
                        // Callable's result; 0 means no row matched id.
                        Integer updated = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return updated;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            case 3: {
                RemoteConfigDao remoteConfigDao = (RemoteConfigDao) this.target;
                SharedSQLiteStatement sharedStatement = remoteConfigDao.sharedStatement;
                RoomDatabase database = remoteConfigDao.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        Integer updated = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return updated;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            case 4: {
                ScheduleDaoImpl scheduleDaoImpl = (ScheduleDaoImpl) this.target;
                SharedSQLiteStatement sharedStatement = scheduleDaoImpl.__preparedStmtOfUpdateSchedule;
                RoomDatabase database = scheduleDaoImpl.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        Integer updated = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return updated;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            default: {
                TrainDaoImpl trainDaoImpl = (TrainDaoImpl) this.target;
                SharedSQLiteStatement sharedStatement = trainDaoImpl.__preparedStmtOfUpdateTrain;
                RoomDatabase database = trainDaoImpl.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        // The result is stored and returned only after endTransaction has run,
                        // unlike the other branches, which return from inside the inner try. The
                        // value returned is still the same Unit.
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                    return result;
                } finally {
                    sharedStatement.release(statement);
                }
            }
        }
    }
}
