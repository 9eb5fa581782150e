/*
 * Implements the hotel-schedule DAO over one AppDatabase_Impl. The constructor binds insert,
 * upsert, delete, update and statement adapters to that database. Each suspend method wraps its
 * work in a callable and passes it to CoroutinesRoom.execute with inTransaction true, so the
 * callable runs inside a database transaction on Room's executor. The callable's return value
 * resumes the caller's continuation.
 */
package app.backup;

import androidx.room.CoroutinesRoom;
import com.seldevex.datasource.local.entities.ScheduleHotelEntity;
import java.util.List;
import app.data.room.DaoCallable;
import kotlin.coroutines.Continuation;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;

import com.seldevex.datasource.local.AppDatabase_Impl;

public final class ScheduleHotelDaoImpl implements ScheduleHotelDao {
    public final AppDatabase_Impl database;
    // The same database, under the name the repositories read
    public final AppDatabase_Impl db;
    public final MultiEntityInsertAdapter insertAdapter;
    public final MultiEntityInsertAdapter upsertAdapter;
    public final EntityDeleteUpdateAdapter deleteAdapter;
    public final EntityDeleteUpdateAdapter updateAdapter;
    public final TripSqlStatements queryAdapter;

    public ScheduleHotelDaoImpl(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        this.db = appDatabase;
        this.insertAdapter = new MultiEntityInsertAdapter(appDatabase, 5);
        this.upsertAdapter = new MultiEntityInsertAdapter(appDatabase, 6);
        this.deleteAdapter = new EntityDeleteUpdateAdapter(appDatabase, 6);
        this.updateAdapter = new EntityDeleteUpdateAdapter(appDatabase, 7);
        this.queryAdapter = new TripSqlStatements(appDatabase, 2);
    }

    @Override
    public Object insertHotels(List<ScheduleHotelEntity> hotels, Continuation<? super List<Long>> continuation) {
        // DaoCallable receives this DAO and the whole list, so every hotel in the list goes
        // through a single transaction.
        return CoroutinesRoom.execute(database, true, new DaoCallable(this, hotels, 7), continuation);
    }

    @Override
    public Object deleteHotelsByPlanId(long planId, Continuation<? super kotlin.Unit> continuation) {
        // The plan id is carried inside TripStatementExecutor, and the continuation resumes with
        // Unit once the executor has run.
        return CoroutinesRoom.execute(database, true, new TripStatementExecutor(this, planId, 1), continuation);
    }
}
