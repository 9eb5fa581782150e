/*
 * Implements the two suspend operations of ScheduleFlightDao for Java callers. Each one takes its
 * Continuation explicitly and hands a callable to CoroutinesRoom.execute on the one database
 * instance. The constructor builds every adapter and the shared statement up front on that same
 * database, and each callable receives this object, whose public fields expose them. The Object
 * each call returns is either the finished value or the coroutine suspension marker.
 */
package app.backup;

import androidx.room.CoroutinesRoom;
import com.seldevex.datasource.local.entities.ScheduleFlightEntity;
import java.util.List;
import app.data.room.DaoCallable;
import kotlin.coroutines.Continuation;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;

import com.seldevex.datasource.local.AppDatabase_Impl;

/**
 * Holds Room adapters and one shared statement, all writing through the same AppDatabase_Impl.
 */
public final class ScheduleFlightDaoImpl implements ScheduleFlightDao {
    public final AppDatabase_Impl database;
    // The same database, under the name the repositories read
    public final AppDatabase_Impl db;
    public final TripSqlStatements clearStatement;
    public final MultiEntityInsertAdapter primaryInsertAdapter;
    public final MultiEntityInsertAdapter secondaryInsertAdapter;
    public final EntityDeleteUpdateAdapter primaryDeleteAdapter;
    public final EntityDeleteUpdateAdapter secondaryDeleteAdapter;

    public ScheduleFlightDaoImpl(AppDatabase_Impl databaseContainer) {
        this.database = databaseContainer;
        this.db = databaseContainer;
        this.primaryInsertAdapter = new MultiEntityInsertAdapter(databaseContainer, 3);
        this.secondaryInsertAdapter = new MultiEntityInsertAdapter(databaseContainer, 4);
        this.primaryDeleteAdapter = new EntityDeleteUpdateAdapter(databaseContainer, 4);
        this.secondaryDeleteAdapter = new EntityDeleteUpdateAdapter(databaseContainer, 5);
        // TripSqlStatements kind 1 deletes t_schedule_flight rows by plan_id;
        // TripStatementExecutor kind 0 binds and runs it.
        this.clearStatement = new TripSqlStatements(databaseContainer, 1);
    }

    @Override
    public Object insertFlights(List<ScheduleFlightEntity> flights, Continuation<? super List<Long>> continuation) {
        // true runs the callable inside a Room transaction, so the writes it makes commit together
        // or roll back if it throws.
        return CoroutinesRoom.execute(database, true, new DaoCallable(this, flights, 5), continuation);
    }

    @Override
    public Object deleteFlightsByPlanId(long planId, Continuation<? super kotlin.Unit> continuation) {
        // Takes the same transactional path with the plan id as the only argument; completion
        // comes back as Unit through the continuation.
        return CoroutinesRoom.execute(database, true, new TripStatementExecutor(this, planId, 0), continuation);
    }
}
