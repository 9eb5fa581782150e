/*
 * Performs one write of a RemoteConfigEntity through a RemoteConfigDao adapter, each inside its
 * own transaction. Type 0 inserts the entity and returns the new row id as a Long. Type 1 passes
 * it to deleteAdapter, and any other type passes it to updateAdapter; both of these return Unit.
 */
package app.report;

import androidx.room.RoomDatabase;

import com.seldevex.datasource.local.dao.RemoteConfigEntity;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class RemoteConfigWriteTask implements Callable {
    public final RemoteConfigDao dao;
    public final RemoteConfigEntity entity;
    // 0 inserts, 1 and any other value hand the entity to one of the two other adapters
    public final int type;

    public RemoteConfigWriteTask(RemoteConfigDao remoteConfigDao, RemoteConfigEntity remoteConfigEntity, int i) {
        this.type = i;
        this.dao = remoteConfigDao;
        this.entity = remoteConfigEntity;
    }

    @Override
    public final Object call() {
        Long l;
        int i = this.type;
        RemoteConfigEntity remoteConfigEntity = this.entity;
        RemoteConfigDao remoteConfigDao = this.dao;
        switch (i) {
            case 0:
                RoomDatabase roomDatabase = remoteConfigDao.database;
                // The adapter runs between begin and the finally's endTransaction, so the write
                // commits only if setTransactionSuccessful is reached; an adapter exception rolls
                // it back.
                roomDatabase.beginTransaction();
                try {
                    l = remoteConfigDao.insertAdapter.insertAndReturnId(remoteConfigEntity);
                    roomDatabase.setTransactionSuccessful();
                    // The value is returned from inside try, but the finally still ends the
                    // transaction before the caller gets the id.
                    return l;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                RoomDatabase roomDatabase2 = remoteConfigDao.database;
                roomDatabase2.beginTransaction();
                try {
                    remoteConfigDao.deleteAdapter.handle(remoteConfigEntity);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            // Catches 2 and every other value, including negatives, so an unexpected type falls
            // through to an update, not an error.
            default:
                RoomDatabase roomDatabase3 = remoteConfigDao.database;
                roomDatabase3.beginTransaction();
                try {
                    remoteConfigDao.updateAdapter.handle(remoteConfigEntity);
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
        }
    }
}
