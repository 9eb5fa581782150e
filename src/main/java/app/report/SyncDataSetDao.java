/*
 * Implements the sync queue's suspend functions from Java. Inserts and deletes run through
 * SyncDataCallable with inTransaction true, and the read by t_biz runs with inTransaction false
 * and a cancellation signal. Each call builds the callable from this object, its argument and a
 * kind, and CoroutinesRoom.execute resumes the continuation with the callable's result.
 */
package app.report;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.dao.SyncDataSetEntity;

import java.util.ArrayList;
import java.util.List;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of {@link SyncDataSetDaoApi}: the queue of local changes (t_sync_data_set)
 * waiting to be sent to the server. SyncDataCallable kinds 1 to 3 do the work.
 */
public final class SyncDataSetDao implements SyncDataSetDaoApi {
    public final AppDatabase_Impl __db;
    // INSERT OR REPLACE INTO t_sync_data_set
    public final MultiEntityInsertAdapter __insertAdapterOfSyncDataSetEntity;
    // DELETE FROM t_sync_data_set WHERE id = ?
    public final EntityDeleteUpdateAdapter __deleteAdapterOfSyncDataSetEntity;

    public SyncDataSetDao(AppDatabase_Impl __db) {
        this.__db = __db;
        this.__insertAdapterOfSyncDataSetEntity = new MultiEntityInsertAdapter(__db, 23);
        this.__deleteAdapterOfSyncDataSetEntity = new EntityDeleteUpdateAdapter(__db, 18);
    }

    @Override
    public Object insertAll(List<SyncDataSetEntity> list, Continuation<? super List<Long>> continuation) {
        // insertAll hands the callable a fresh copy of the list, while markRecordsSynced below
        // passes the caller's list as is.
        return CoroutinesRoom.execute(__db, true, new SyncDataCallable(this, new ArrayList<>(list), 1), continuation);
    }

    @Override
    public Object markRecordsSynced(List<SyncDataSetEntity> list, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new SyncDataCallable(this, list, 2), continuation);
    }

    @Override
    public Object listByType(int biz, Continuation<? super List<SyncDataSetEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from t_sync_data_set where t_biz=?", 1);
        // biz is widened to long, and only rows whose t_biz equals it are read; for example, biz 1
        // returns just the rows with t_biz 1.
        query.bindLong(1, biz);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new SyncDataCallable(this, query, 3), continuation);
    }
}
