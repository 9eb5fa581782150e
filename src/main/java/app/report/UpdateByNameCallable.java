/*
 * Runs the check dao's shared update statement with a name and an id inside a transaction and
 * returns the number of changed rows as an Integer.
 */
package app.report;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.backup.TripSqlStatements;

import java.util.concurrent.Callable;

public final class UpdateByNameCallable implements Callable {

    public final CheckDaoImpl dao;

    public final String name;

    public final long id;

    public UpdateByNameCallable(CheckDaoImpl checkDaoImpl, String str, long j) {
        this.dao = checkDaoImpl;
        this.name = str;
        this.id = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CheckDaoImpl checkDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = (TripSqlStatements) checkDaoImpl.updateNameStatement;
        RoomDatabase roomDatabase = checkDaoImpl.__db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Bind positions must match the statement's placeholders: the name goes to 1 and the id to
        // 2, and swapping them would bind the wrong values.
        statement.bindString(1, this.name);
        statement.bindLong(2, this.id);
        Integer valueOf;
        try {
            roomDatabase.beginTransaction();
            try {
                // executeUpdateDelete gives the number of rows changed, and zero means the
                // statement changed no row.
                valueOf = Integer.valueOf(statement.executeUpdateDelete());
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return valueOf;
    }
}
