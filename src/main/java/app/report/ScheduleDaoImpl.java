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

/**
 * Holds the database and adapters that the schedule callables reach through these public final
 * fields. All are set once in the constructor.
 */
public final class ScheduleDaoImpl extends ScheduleDao {
    public final AppDatabase_Impl __db;
    // The same database as __db
    public final AppDatabase_Impl database;
    public final EntityDeleteUpdateAdapter __deleteAdapterOfScheduleEntity;
    public final MultiEntityInsertAdapter __insertAdapterOfScheduleEntity;
    public final TripSqlStatements __preparedStmtOfUpdateSchedule;

    /**
     * Every adapter shares this database, the same one the callables open their transactions on.
     */
    public ScheduleDaoImpl(AppDatabase_Impl roomDatabase) {
        this.__db = roomDatabase;
        this.database = roomDatabase;
        this.__insertAdapterOfScheduleEntity = new MultiEntityInsertAdapter(roomDatabase, 20);
        this.__deleteAdapterOfScheduleEntity = new EntityDeleteUpdateAdapter(roomDatabase, 15);
        this.__preparedStmtOfUpdateSchedule = new TripSqlStatements(roomDatabase, 22);
    }

    @Override
    public Object getSchedulesByUid(String uid, Continuation<? super List<ScheduleEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from t_schedule where uid=?", 1);
        query.bindString(1, uid);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new ScheduleQueryCallable(this, query, 0), continuation);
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
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new ScheduleQueryCallable(this, query, 4), continuation);
    }

    @Override
    public Object save(ScheduleEntity schedule, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new ScheduleWriteCallable(this, schedule, 0), continuation);
    }

    @Override
    public Object update(ScheduleEntity schedule, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new ScheduleWriteCallable(this, schedule, 1), continuation);
    }

    @Override
    public Object deleteByScheduleId(long scheduleId, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            androidx.sqlite.db.SupportSQLiteStatement statement = __preparedStmtOfUpdateSchedule.acquire();
            statement.bindLong(1, scheduleId);
            try {
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
            } finally {
                __preparedStmtOfUpdateSchedule.release(statement);
            }
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }
}
