package app.report;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;
import app.entity.LocationLogEntity;
import java.util.List;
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
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new RoomQueryTask(this, query, 13), continuation);
    }
}
