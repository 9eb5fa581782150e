/*
 * Builds schedule reads and writes over one Room database and hands each to
 * CoroutinesRoom.execute, which runs a callable and resumes the continuation with its result.
 * Reads bind their arguments into a RoomSQLiteQuery and pass it to ScheduleQueryCallable, whose
 * kind picks list or single-row mapping. Single-entity writes go to ScheduleWriteCallable, and
 * list inserts run in an inline lambda. Writes pass true as the transaction flag and reads pass
 * false.
 */
package app.report;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.ScheduleEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;
import app.backup.TripSqlStatements;
import app.backup.TripStatementExecutor;

public final class ScheduleDaoImpl extends ScheduleDao {
    public final AppDatabase_Impl __db;
    // The same database as __db
    public final AppDatabase_Impl database;
    public final AppDatabase_Impl db;
    public final EntityDeleteUpdateAdapter __deleteAdapterOfScheduleEntity;
    public final MultiEntityInsertAdapter __insertAdapterOfScheduleEntity;
    public final TripSqlStatements __preparedStmtOfUpdateSchedule;

    public ScheduleDaoImpl(AppDatabase_Impl roomDatabase) {
        this.__db = roomDatabase;
        this.database = roomDatabase;
        this.db = roomDatabase;
        // The adapters and the statement holder are created once per DAO, each with the database
        // and a fixed selector number, and every call shares them.
        this.__insertAdapterOfScheduleEntity = new MultiEntityInsertAdapter(roomDatabase, 20);
        this.__deleteAdapterOfScheduleEntity = new EntityDeleteUpdateAdapter(roomDatabase, 15);
        this.__preparedStmtOfUpdateSchedule = new TripSqlStatements(roomDatabase, 22);
    }

    @Override
    public Object getSchedulesByUid(String uid, Continuation<? super List<ScheduleEntity>> continuation) {
        // An unknown uid gives an empty list, not null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from t_schedule where uid=?", 1);
        query.bindString(1, uid);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new ScheduleQueryCallable(this, query, 0), continuation);
    }

    @Override
    public Object getSchedulesByUid(String uid, long startDate, Continuation<? super List<ScheduleEntity>> continuation) {
        // Days are compared, not instants. The millisecond columns and startDate are divided by
        // 1000 into epoch seconds and turned into local calendar dates, so a schedule matches if
        // it starts or ends on startDate's local day or later. One that began days earlier but
        // ends on that day still matches. desc applies only to the end_time tie-break after
        // ascending start_time.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n    select * from t_schedule where uid=? \n    and (date(start_time/1000, 'unixepoch', 'localtime') >= date(?/1000, 'unixepoch', 'localtime')\n    or date(end_time/1000, 'unixepoch', 'localtime') >= date(?/1000, 'unixepoch', 'localtime'))\n    order by start_time,end_time desc\n  ", 3);
        query.bindString(1, uid);
        // Both date comparisons need the bound value, so startDate goes into positions 2 and 3;
        // moving a condition in the SQL means renumbering these.
        query.bindLong(2, startDate);
        query.bindLong(3, startDate);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new ScheduleQueryCallable(this, query, 0), continuation);
    }

    @Override
    public Object getSchedulesByScheduleId(String uid, List<Long> scheduleIds, Continuation<? super List<ScheduleEntity>> continuation) {
        StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder();
        builder.append("SELECT * FROM t_schedule WHERE uid=?  and schedule_id IN(");
        // With ids [7, 9] the SQL ends "IN(?,?)", the query takes 3 arguments, and uid, 7 and 9
        // bind to indexes 1, 2 and 3.
        androidx.room.util.StringUtil.appendPlaceholders(builder, scheduleIds.size());
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), scheduleIds.size() + 1);
        query.bindString(1, uid);
        int argIndex = 2;
        for (Long scheduleId : scheduleIds) {
            // Unboxing here throws NullPointerException on a null id.
            query.bindLong(argIndex, scheduleId);
            argIndex++;
        }
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new ScheduleQueryCallable(this, query, 0), continuation);
    }

    @Override
    public Object insertSchedules(List<ScheduleEntity> schedules, Continuation<? super List<Long>> continuation) {
        // The transaction flag is set and the lambda also opens its own transaction, so the whole
        // batch commits or rolls back together.
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                List<Long> ids = __insertAdapterOfScheduleEntity.insertAndReturnIdsList(schedules);
                __db.setTransactionSuccessful();
                return ids;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object getAutoLocationSchedules(String uid, Continuation<? super List<ScheduleEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from t_schedule where uid=? and auto_location=1", 1);
        query.bindString(1, uid);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new ScheduleQueryCallable(this, query, 1), continuation);
    }

    @Override
    public Object getScheduleById(long scheduleId, Continuation<? super ScheduleEntity> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t_schedule WHERE schedule_id=? limit 1", 1);
        query.bindLong(1, scheduleId);
        // Kind 4 reaches the single-row branch, which yields null when no row has this
        // schedule_id.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new ScheduleQueryCallable(this, query, 4), continuation);
    }

    @Override
    public Object save(ScheduleEntity schedule, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new ScheduleWriteCallable(this, schedule, 0), continuation);
    }

    @Override
    public Object update(ScheduleEntity schedule, Continuation<? super Integer> continuation) {
        // Kind 1 sends the entity to __deleteAdapterOfScheduleEntity.handle and resolves to its
        // int result.
        return CoroutinesRoom.execute(__db, true, new ScheduleWriteCallable(this, schedule, 1), continuation);
    }

    @Override
    public Object deleteByScheduleId(long scheduleId, Continuation<? super Integer> continuation) {
        // Resolves to whatever TripStatementExecutor produces for this id with selector 4.
        return CoroutinesRoom.execute(__db, true, new TripStatementExecutor(this, scheduleId, 4), continuation);
    }
}
