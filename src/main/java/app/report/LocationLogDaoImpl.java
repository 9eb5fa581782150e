/*
 * Implements LocationLogDao's suspend functions from Java, where each takes a Continuation and
 * returns Object, which is either the result or a suspension marker. Reads bind their arguments
 * into a pooled RoomSQLiteQuery and hand it with a kind number to RoomQueryTask.
 * CoroutinesRoom.execute runs that task with inTransaction false and a cancellation signal, then
 * resumes the continuation with the result. Writes pass the entity to TransactionTask, which runs
 * with inTransaction true. The adapters in the fields are built once in the constructor for those
 * tasks to use.
 */
package app.report;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;
import app.entity.LocationLogEntity;
import java.util.List;
import com.seldevex.map.core.LocationPoint;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of the location log DAO (t_location_log, the recorded track points).
 * RoomQueryTask, TransactionTask and DaoCallable kind 24 do the work through these fields.
 */
public final class LocationLogDaoImpl implements LocationLogDao {
    public final AppDatabase_Impl database;
    // INSERT OR ABORT INTO t_location_log
    public final MultiEntityInsertAdapter insertAdapter;
    // DELETE FROM t_location_log WHERE id = ?
    public final EntityDeleteUpdateAdapter deleteAdapter;
    // UPDATE OR ABORT t_location_log ... WHERE id = ?
    public final EntityDeleteUpdateAdapter updateAdapter;

    public LocationLogDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 16);
        this.deleteAdapter = new EntityDeleteUpdateAdapter(database, 12);
        this.updateAdapter = new EntityDeleteUpdateAdapter(database, 13);
    }

    /**
     * The track points recorded between start and end (both inclusive), oldest first.
     */
    @Override
    public Object queryLocationLogs(long start, long end, Continuation<? super List<LocationLogEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        select * from t_location_log  \n        where createTime >= ?\n        and createTime <= ?\n        order by createTime asc\n        ", 2);
        query.bindLong(1, start);
        query.bindLong(2, end);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new RoomQueryTask(this, query, 13), continuation);
    }

    /**
     * Shared by the two-bound range reads: first and second bind to the first and second ? in SQL
     * order, which is not always the order of the caller's parameters.
     */
    private Object query(String sql, long first, long second, int kind, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        query.bindLong(1, first);
        query.bindLong(2, second);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new RoomQueryTask(this, query, kind), continuation);
    }

    @Override
    public Object getDateList(Continuation<? super List<String>> continuation) {
        // Nothing to bind. createTime is in milliseconds, so /1000 gives the seconds that
        // 'unixepoch' expects, and 'localtime' groups points by the device's local day;
        // createTime>0 leaves out rows with zero or negative times.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select strftime('%Y-%m-%d',createTime/1000, 'unixepoch', 'localtime') as dateStr from t_location_log where createTime>0 group by dateStr order by createTime desc", 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new RoomQueryTask(this, query, 9), continuation);
    }

    @Override
    public Object queryLatest(Continuation<? super LocationLogEntity> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from t_location_log order by createTime desc limit 1", 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new RoomQueryTask(this, query, 7), continuation);
    }

    @Override
    public Object queryMorningLogs(long start, long noon, Continuation<? super List<LocationLogEntity>> continuation) {
        return query("select * from t_location_log where createTime >= ? and createTime < ? order by createTime asc", start, noon, 5, continuation);
    }

    @Override
    public Object queryAfternoonLogs(long end, long noon, Continuation<? super List<LocationLogEntity>> continuation) {
        // The parameters arrive as (end, noon), but the SQL needs the lower bound first, so noon
        // binds to the first ?. With noon = 43200000 and end = 86399999, the query selects
        // createTime from 43200000 up to 86399999.
        return query("select * from t_location_log where createTime >= ? and createTime <= ? order by createTime asc", noon, end, 6, continuation);
    }

    @Override
    public Object queryPoints(long start, long end, Continuation<? super List<LocationPoint>> continuation) {
        return query("\n        select latitude,longitude,createTime as time from t_location_log  \n        where createTime >= ?\n        and createTime <= ?\n        order by createTime asc\n        ", start, end, 14, continuation);
    }

    @Override
    public Object queryMorningPoints(long start, long noon, Continuation<? super List<LocationPoint>> continuation) {
        // Morning ends before noon (<) and afternoon starts at noon (>=), so a point stamped
        // exactly at noon is returned only by the afternoon reads.
        return query("select latitude,longitude,createTime as time from t_location_log where createTime >= ? and createTime < ? order by createTime asc", start, noon, 0, continuation);
    }

    @Override
    public Object queryAfternoonPoints(long end, long noon, Continuation<? super List<LocationPoint>> continuation) {
        return query("select latitude,longitude,createTime as time from t_location_log where createTime >= ? and createTime <= ? order by createTime asc", noon, end, 1, continuation);
    }

    @Override
    public Object countStays(long start, long end, int minStayMillis, Continuation<? super Integer> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from t_location_log where createTime >= ? and createTime <= ? and updateTime - createTime >= ?", 3);
        query.bindLong(1, start);
        query.bindLong(2, end);
        // The Int is widened to long for binding. A point with createTime 1000 and updateTime
        // 601000 stayed 600000 ms, so it counts for minStayMillis 600000 but not for 600001.
        query.bindLong(3, minStayMillis);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new RoomQueryTask(this, query, 12), continuation);
    }

    @Override
    public Object insert(LocationLogEntity log, Continuation<? super Long> continuation) {
        // Writes run inside a transaction and take no cancellation signal; delete and update below
        // follow the same path with kinds 1 and 2.
        return CoroutinesRoom.execute(database, true, new TransactionTask(this, log, 0), continuation);
    }

    @Override
    public Object delete(LocationLogEntity log, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new TransactionTask(this, log, 1), continuation);
    }

    @Override
    public Object update(LocationLogEntity log, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new TransactionTask(this, log, 2), continuation);
    }
}
