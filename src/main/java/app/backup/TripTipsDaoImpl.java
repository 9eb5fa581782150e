package app.backup;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.TripDestinationCity;
import com.seldevex.datasource.local.entities.TripWithDestinationCity;

import java.util.ArrayList;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of the trip guide DAO (t_trip_tips, with each guide's cities from
 * t_destination_city). TripTipsQueryCallable, DeleteByRowIdCallable and DaoCallable kinds 13 to
 * 15 do the work through these fields; database, __db and db are the same database.
 */
public final class TripTipsDaoImpl implements TripTipsDao {
    public final AppDatabase_Impl database;
    public final AppDatabase_Impl __db;
    public final AppDatabase_Impl db;
    // INSERT OR REPLACE INTO t_trip_tips
    public final MultiEntityInsertAdapter insertAdapter;
    // UPDATE OR ABORT t_trip_tips ... WHERE tips_id = ?
    public final EntityDeleteUpdateAdapter updateAdapter;
    // update t_trip_tips set uid=? where uid=''
    public final TripSqlStatements updateUidStatement;
    // update t_trip_tips set t_delete=1 where tips_id =?
    public final TripSqlStatements markDeletedStatement;
    // delete from t_trip_tips where tips_id =?
    public final TripSqlStatements deleteStatement;

    public TripTipsDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.__db = database;
        this.db = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 9);
        this.updateAdapter = new EntityDeleteUpdateAdapter(database, 9);
        this.updateUidStatement = new TripSqlStatements(database, 6);
        this.markDeletedStatement = new TripSqlStatements(database, 7);
        this.deleteStatement = new TripSqlStatements(database, 8);
    }

    /**
     * Fills each list of the map, keyed by tips_id, with the destination cities of that guide.
     */
    public void loadCities(final LongSparseArray<ArrayList<TripDestinationCity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                loadCities(map);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`city_name`,`city_code`,`temperature`,`weather`,`last_update_time`,`tips_id`,`day` FROM `t_destination_city` WHERE `tips_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tips_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final ArrayList<TripDestinationCity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    _tmpRelation.add(new TripDestinationCity(_cursor.getLong(0), _cursor.getString(1),
                            _cursor.getString(2), _cursor.isNull(3) ? null : _cursor.getString(3),
                            _cursor.isNull(4) ? null : _cursor.getString(4), _cursor.getLong(5),
                            _cursor.getLong(6), _cursor.getInt(7)));
                }
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public Flow<TripWithDestinationCity> observeTipsAndCities(long tipsId) {
        // Each run acquires its own query, since the callable releases the one it is given.
        return CoroutinesRoom.createFlow(database, true, new String[]{"t_destination_city", "t_trip_tips"}, () -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from t_trip_tips where tips_id=?", 1);
            query.bindLong(1, tipsId);
            return (TripWithDestinationCity) new TripTipsQueryCallable(this, query, 4).call();
        });
    }
}
