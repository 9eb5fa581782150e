package app.backup;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;

import com.seldevex.datasource.local.AppDatabase_Impl;

/**
 * Holds Room adapters and one shared statement, all writing through the same AppDatabase_Impl.
 */
public final class ScheduleDao {
    public final AppDatabase_Impl database;
    public final TripSqlStatements clearStatement;
    public final MultiEntityInsertAdapter primaryInsertAdapter;
    public final MultiEntityInsertAdapter secondaryInsertAdapter;
    public final EntityDeleteUpdateAdapter primaryDeleteAdapter;
    public final EntityDeleteUpdateAdapter secondaryDeleteAdapter;

    public ScheduleDao(AppDatabase_Impl databaseContainer) {
        this.database = databaseContainer;
        this.primaryInsertAdapter = new MultiEntityInsertAdapter(databaseContainer, 3);
        this.secondaryInsertAdapter = new MultiEntityInsertAdapter(databaseContainer, 4);
        this.primaryDeleteAdapter = new EntityDeleteUpdateAdapter(databaseContainer, 4);
        this.secondaryDeleteAdapter = new EntityDeleteUpdateAdapter(databaseContainer, 5);
        // TripSqlStatements kind 1 deletes t_schedule_flight rows by plan_id;
        // TripStatementExecutor kind 0 binds and runs it.
        this.clearStatement = new TripSqlStatements(databaseContainer, 1);
    }
}
