/*
 * Runs a prepared statement owned by PlaceExtendDao, with one string and two long arguments,
 * inside a single transaction. It is the work PlaceExtendDao.update hands to
 * CoroutinesRoom.execute, which passes content, tipsId and placeId in as key, start and end.
 */
package app.report;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DeleteByRangeTask implements Callable {
    public final PlaceExtendDao dao;
    public final String key;
    public final long start;
    public final long end;

    public DeleteByRangeTask(PlaceExtendDao placeExtendDao, String key, long start, long end) {
        this.dao = placeExtendDao;
        this.key = key;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object call() {
        PlaceExtendDao placeExtendDao = this.dao;
        RoomDatabase roomDatabase = placeExtendDao.database;
        SharedSQLiteStatement sharedSQLiteStatement = placeExtendDao.deleteByRangeStatement;
        // The shared statement is borrowed here and must go back through release in the outer
        // finally, so later calls can reuse it even when the update throws.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // Binding follows placeholder positions 1 to 3; from update, key carries content, start
        // carries tipsId and end carries placeId.
        acquire.bindString(1, this.key);
        acquire.bindLong(2, this.start);
        acquire.bindLong(3, this.end);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the
                // change back.
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
        // Unit matches the Kotlin Unit result that update's continuation expects.
        return Unit.INSTANCE;
    }
}
