/*
 * Runs one of five database operations picked by kind, each casting owner and argument to the
 * types its branch expects. These are a train list insert for TrainDaoImpl; an insert, delete or
 * query of sync records for SyncDataSetDao; and a travel-note batch update. Write branches wrap
 * the adapter call in beginTransaction, setTransactionSuccessful and endTransaction so a throw
 * rolls back, while the query branch maps rows and releases its statement. A kind paired with the
 * wrong owner or argument type fails with ClassCastException.
 */
package app.report;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.dao.SyncDataSetEntity;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SyncDataCallable implements Callable {
    // Selects which DAO owns the operation and what the argument holds
    public final int kind;
    /**
     * Typed as Object so one class can serve several DAOs; its real type depends on kind.
     */
    public final Object owner;
    public final Object argument;

    public SyncDataCallable(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // TrainDaoImpl.insertCoroutine passes kind 0. This branch uses the DAO's second
                // train insert adapter, not __insertAdapterOfScheduleTrainEntity.
                TrainDaoImpl trainDao = (TrainDaoImpl) this.owner;
                RoomDatabase roomDatabase = trainDao.__db;
                roomDatabase.beginTransaction();
                try {
                    List insertAndReturnIdsList = trainDao.__insertAdapterOfScheduleTrainEntity_1.insertAndReturnIdsList((List) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            case 1: {
                SyncDataSetDao syncDao = (SyncDataSetDao) this.owner;
                RoomDatabase roomDatabase = (AppDatabase_Impl) syncDao.__db;
                roomDatabase.beginTransaction();
                try {
                    // The argument is cast to ArrayList, so any other List implementation throws
                    // ClassCastException here.
                    List insertAndReturnIdsList = ((MultiEntityInsertAdapter) syncDao.__insertAdapterOfSyncDataSetEntity).insertAndReturnIdsList((ArrayList) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            case 2: {
                SyncDataSetDao syncDao = (SyncDataSetDao) this.owner;
                RoomDatabase roomDatabase = (AppDatabase_Impl) syncDao.__db;
                roomDatabase.beginTransaction();
                try {
                    ((EntityDeleteUpdateAdapter) syncDao.__deleteAdapterOfSyncDataSetEntity).handleMultiple((List) this.argument);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                // The delete branch returns Unit rather than a count. The return sits after
                // finally, so it is reached only when no exception escaped the transaction.
                return Unit.INSTANCE;
            }
            case 3: {
                AppDatabase_Impl database = (AppDatabase_Impl) ((SyncDataSetDao) this.owner).__db;
                // The argument must be an already bound RoomSQLiteQuery. This branch releases it,
                // so it cannot be reused.
                RoomSQLiteQuery statement = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int bizColumn = CursorUtil.getColumnIndexOrThrow(cursor, "t_biz");
                    int opColumn = CursorUtil.getColumnIndexOrThrow(cursor, "t_op");
                    int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "t_data");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each row becomes SyncDataSetEntity(id as long, t_biz as int, t_op and
                        // t_data as String) in that argument order; no rows yields an empty list.
                        list.add(new SyncDataSetEntity(cursor.getLong(idColumn), cursor.getInt(bizColumn), cursor.getString(opColumn), cursor.getString(dataColumn)));
                    }
                    return list;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            // Any other kind: owner is a TravelNoteDaoImpl and argument an ArrayList. The
            // updates run in one transaction, and the adapter's int result is returned.
            default: {
                TravelNoteDaoImpl holder = (TravelNoteDaoImpl) this.owner;
                RoomDatabase roomDatabase = holder.database;
                roomDatabase.beginTransaction();
                try {
                    int handleMultiple = holder.updateAdapter.handleMultiple((ArrayList) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return Integer.valueOf(handleMultiple);
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
    }
}
