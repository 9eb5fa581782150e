package app.backup;

import androidx.room.CoroutinesRoom;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.ScheduleDestEntity;

import java.util.ArrayList;
import java.util.List;

import app.data.room.DaoCallable;
import kotlin.coroutines.Continuation;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;

/**
 * Room implementation of the trip guide places DAO (t_schedule_destination); database and db are
 * the same database.
 * ScheduleDestQueryCallable and DaoCallable kinds 2 to 4 do the work through these fields.
 */
public final class DestinationDaoImpl implements ScheduleDestDao {
    public final AppDatabase_Impl database;
    public final AppDatabase_Impl db;
    // INSERT OR REPLACE INTO t_schedule_destination
    public final MultiEntityInsertAdapter insertAdapter;
    // DELETE FROM t_schedule_destination WHERE content_id = ?
    public final EntityDeleteUpdateAdapter deleteAdapter;
    // UPDATE OR ABORT t_schedule_destination ... WHERE content_id = ?
    public final EntityDeleteUpdateAdapter updateAdapter;
    // DELETE FROM t_schedule_destination WHERE tips_id =?
    public final TripSqlStatements deleteByTipsIdStatement;

    public DestinationDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.db = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 2);
        this.deleteAdapter = new EntityDeleteUpdateAdapter(database, 2);
        this.updateAdapter = new EntityDeleteUpdateAdapter(database, 3);
        this.deleteByTipsIdStatement = new TripSqlStatements(database, 0);
    }

    @Override
    public Object insertTips(List<ScheduleDestEntity> tips, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(database, true, new DaoCallable(this, new ArrayList<>(tips), 1), continuation);
    }
}
