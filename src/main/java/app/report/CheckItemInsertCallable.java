/*
 * Writes one check item through the check dao inside a database transaction, and the mode picks
 * insert or update. The caller supplies the dao, the entity and the mode. call() returns the
 * insert adapter's id as a Long for mode 0, or Kotlin's Unit otherwise, so the caller must cast
 * the result to match the mode it chose.
 */
package app.report;

import androidx.room.RoomDatabase;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;

import com.seldevex.datasource.local.entities.CheckItemEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CheckItemInsertCallable implements Callable {

    /* 0 inserts the entity, any other value updates it */
    public final int mode;

    public final CheckDaoImpl dao;

    public final CheckItemEntity entity;

    public CheckItemInsertCallable(CheckDaoImpl checkDaoImpl, CheckItemEntity checkItemEntity, int i) {
        this.mode = i;
        this.dao = checkDaoImpl;
        this.entity = checkItemEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long l;
        switch (this.mode) {
            case 0:
                CheckDaoImpl checkDaoImpl = this.dao;
                RoomDatabase roomDatabase = checkDaoImpl.__db;
                roomDatabase.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // in the finally block rolls the write back, so nothing is committed.
                    l = ((MultiEntityInsertAdapter) checkDaoImpl.__insertAdapterOfCheckItemEntity).insertAndReturnId(this.entity);
                    roomDatabase.setTransactionSuccessful();
                    return l;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                CheckDaoImpl checkDaoImpl2 = this.dao;
                RoomDatabase roomDatabase2 = checkDaoImpl2.__db;
                roomDatabase2.beginTransaction();
                try {
                    ((EntityDeleteUpdateAdapter) checkDaoImpl2.__updateAdapterOfCheckItemEntity).handle(this.entity);
                    roomDatabase2.setTransactionSuccessful();
                    // The update path returns Unit rather than a row count, so the caller cannot
                    // tell how many rows changed.
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
