/*
 * Runs one of the check dao's shared delete statements with a given id inside a transaction and
 * returns Kotlin's Unit. Mode 0 uses deleteByIdStatement, mode 1 uses deleteItemStatement, and
 * every other value uses deleteByTypeStatement. Each branch acquires, binds, executes and releases
 * in the same order.
 */
package app.report;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.backup.TripSqlStatements;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdCallable implements Callable {

    /* selects which of the dao's delete statements is run */
    public final int mode;

    public final CheckDaoImpl dao;

    public final long id;

    public DeleteByIdCallable(CheckDaoImpl checkDaoImpl, long j, int i) {
        this.mode = i;
        this.dao = checkDaoImpl;
        this.id = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                CheckDaoImpl checkDaoImpl = this.dao;
                SharedSQLiteStatement sharedStatement = (TripSqlStatements) checkDaoImpl.deleteByIdStatement;
                RoomDatabase roomDatabase = checkDaoImpl.__db;
                // The statement is acquired and bound before the transaction opens. The outer
                // finally hands it back to the SharedSQLiteStatement even when beginTransaction or
                // the delete throws, so a failed call does not keep it.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // The id is the only value bound, at position 1, since SQLite numbers placeholders
                // from 1.
                statement.bindLong(1, this.id);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // The count of deleted rows is discarded, so an id that matches nothing
                        // still completes normally and returns Unit.
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            case 1:
                CheckDaoImpl checkDaoImpl2 = this.dao;
                // Same steps as mode 0, but on deleteItemStatement, with the id again at position
                // 1.
                SharedSQLiteStatement sharedStatement2 = (TripSqlStatements) checkDaoImpl2.deleteItemStatement;
                RoomDatabase roomDatabase2 = checkDaoImpl2.__db;
                SupportSQLiteStatement statement2 = sharedStatement2.acquire();
                statement2.bindLong(1, this.id);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sharedStatement2.release(statement2);
                }
                return Unit.INSTANCE;
            default:
                CheckDaoImpl checkDaoImpl3 = this.dao;
                // Every mode other than 0 and 1, including negative values, lands here on
                // deleteByTypeStatement.
                SharedSQLiteStatement sharedStatement3 = (TripSqlStatements) checkDaoImpl3.deleteByTypeStatement;
                RoomDatabase roomDatabase3 = checkDaoImpl3.__db;
                SupportSQLiteStatement statement3 = sharedStatement3.acquire();
                statement3.bindLong(1, this.id);
                try {
                    roomDatabase3.beginTransaction();
                    try {
                        statement3.executeUpdateDelete();
                        roomDatabase3.setTransactionSuccessful();
                    } finally {
                        roomDatabase3.endTransaction();
                    }
                } finally {
                    sharedStatement3.release(statement3);
                }
                return Unit.INSTANCE;
        }
    }
}
