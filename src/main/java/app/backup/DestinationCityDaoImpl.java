package app.backup;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.TripDestinationCity;

import java.util.List;

import app.data.room.DaoCallable;
import app.data.room.MultiEntityInsertAdapter;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of {@link DestinationCityDao}: the cities of a trip guide's days
 * (t_destination_city). DaoCallable kind 8 inserts, kind 9 reads.
 */
public final class DestinationCityDaoImpl implements DestinationCityDao {
    public final AppDatabase_Impl database;
    // The same database, under the name the repositories read
    public final AppDatabase_Impl db;
    // INSERT OR REPLACE INTO t_destination_city
    public final MultiEntityInsertAdapter insertAdapter;

    public DestinationCityDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.db = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 7);
    }

    @Override
    public Object insertCities(List<TripDestinationCity> cities, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(database, true, new DaoCallable(this, cities, 8), continuation);
    }

    @Override
    public Object getCitiesByTipsId(long tipsId, Continuation<? super List<TripDestinationCity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from t_destination_city where tips_id=?", 1);
        query.bindLong(1, tipsId);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new DaoCallable(this, query, 9), continuation);
    }
}
