/*
 * Runs one single-parameter statement against the Room database of a TripTipsDaoImpl. call()
 * acquires one of that DAO's two shared statements, binds rowId as its only parameter, executes it
 * inside a transaction and returns the number of affected rows. Kind 0 picks markDeletedStatement
 * and any other kind picks deleteStatement; otherwise the two branches are identical.
 */
package app.backup;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldevex.datasource.local.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class DeleteByRowIdCallable implements Callable {
    // Selects which of the two shared statements is run.
    public final int kind;
    public final long rowId;
    public final TripTipsDaoImpl database;

    public DeleteByRowIdCallable(TripTipsDaoImpl tripTipsDaoImpl, long j, int i) {
        this.kind = i;
        this.database = tripTipsDaoImpl;
        this.rowId = j;
    }

    /**
     * Returns an Integer row count; each branch runs the same sequence of steps: acquire, bind,
     * transaction, execute, release.
     */
    @Override
    public final Object call() {
        Integer numValueOf;
        switch (this.kind) {
            case 0:
                SharedSQLiteStatement sharedSQLiteStatement = this.database.markDeletedStatement;
                RoomDatabase roomDatabase = this.database.database;
                // Acquiring happens before the try, so the finally only releases a statement that
                // was actually obtained.
                SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSQLiteStatement.acquire();
                supportSQLiteStatementAcquire.bindLong(1, this.rowId);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // executeUpdateDelete reports the affected row count, which is boxed into
                        // an Integer to serve as the Callable result.
                        numValueOf = Integer.valueOf(supportSQLiteStatementAcquire.executeUpdateDelete());
                        roomDatabase.setTransactionSuccessful();
                        roomDatabase.endTransaction();
                        return numValueOf;
                    } catch (Throwable th) {
                        // Ending without setTransactionSuccessful rolls the transaction back
                        // before the error is rethrown.
                        roomDatabase.endTransaction();
                        throw th;
                    }
                } finally {
                    // The shared statement goes back for reuse whether the update succeeded or
                    // threw.
                    sharedSQLiteStatement.release(supportSQLiteStatementAcquire);
                }
            // Any kind other than 0, not just 1, lands here.
            default:
                SharedSQLiteStatement sharedSQLiteStatement2 = this.database.deleteStatement;
                RoomDatabase roomDatabase2 = this.database.database;
                SupportSQLiteStatement supportSQLiteStatementAcquire2 = sharedSQLiteStatement2.acquire();
                supportSQLiteStatementAcquire2.bindLong(1, this.rowId);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        numValueOf = Integer.valueOf(supportSQLiteStatementAcquire2.executeUpdateDelete());
                        roomDatabase2.setTransactionSuccessful();
                        roomDatabase2.endTransaction();
                        return numValueOf;
                    } catch (Throwable th2) {
                        roomDatabase2.endTransaction();
                        throw th2;
                    }
                } finally {
                    sharedSQLiteStatement2.release(supportSQLiteStatementAcquire2);
                }
        }
    }
}
