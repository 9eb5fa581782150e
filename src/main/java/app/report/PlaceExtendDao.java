/*
 * Gives suspend-style access to t_place_extend rows by wrapping each operation in a Callable that
 * CoroutinesRoom.execute runs against the same AppDatabase_Impl. query builds a two-argument
 * select and hands it to PlaceExtendQuery in first-row mode. insert passes the entity to
 * DaoCallable. update passes its values to DeleteByRangeTask, which binds them into
 * deleteByRangeStatement. The constructor stores the database in both database and db, so reads
 * through either field reach the same instance.
 */
package app.report;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.PlaceExtendEntity;

import app.data.room.DaoCallable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.data.room.MultiEntityInsertAdapter;
import app.backup.TripSqlStatements;

public final class PlaceExtendDao {

    public final AppDatabase_Impl database;

    // The same database, under the name the repositories read
    public final AppDatabase_Impl db;

    public final MultiEntityInsertAdapter insertAdapter;

    /**
     * Read by DeleteByRangeTask, which acquires and releases it on every update call.
     */
    public final TripSqlStatements deleteByRangeStatement;

    public PlaceExtendDao(AppDatabase_Impl __db) {
        this.database = __db;
        this.db = __db;
        this.insertAdapter = new MultiEntityInsertAdapter(__db, 19);
        // created but not kept
        new TripSqlStatements(__db, 18);
        this.deleteByRangeStatement = new TripSqlStatements(__db, 19);
    }

    /** The row with this tipsId and placeId, or null; read outside a transaction. */
    public Object query(long tipsId, long placeId, Continuation<? super PlaceExtendEntity> continuation) {
        // The 2 is the number of bound arguments; PlaceExtendQuery releases this query once it has
        // read the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from t_place_extend where tipsId=? and placeId=?", 2);
        query.bindLong(1, tipsId);
        query.bindLong(2, placeId);
        // Type 1 selects PlaceExtendQuery's first-row branch, so a match yields one entity and no
        // match yields null, never a list; the cancellation signal lets the read stop if the
        // caller's coroutine is cancelled.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new PlaceExtendQuery(this, query, 1), continuation);
    }

    public Object insert(PlaceExtendEntity entity, Continuation<? super Long> continuation) {
        // The true flag runs the insert inside a transaction.
        return CoroutinesRoom.execute(this.db, true, new DaoCallable(this, entity, 26), continuation);
    }

    /** Writes only content into the row with this tipsId and placeId. */
    public Object update(long tipsId, long placeId, String content, Continuation<? super Unit> continuation) {
        // Argument order matters: content fills the task's key slot and is bound first, then
        // tipsId, then placeId.
        return CoroutinesRoom.execute(this.db, true, new DeleteByRangeTask(this, content, tipsId, placeId), continuation);
    }
}
