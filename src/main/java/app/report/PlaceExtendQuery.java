/*
 * Runs a prepared select whose rows carry id, tipsId, placeId and content, and maps them to
 * PlaceExtendEntity. Type 0 returns every row as a list, while any other type returns the first
 * row or null. PlaceExtendDao builds the query and passes this object to CoroutinesRoom.execute.
 * Both branches close the cursor and release the query in finally, so the query is handed back
 * even when mapping fails, and the object is not meant to run twice.
 */
package app.report;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.entities.PlaceExtendEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PlaceExtendQuery implements Callable {
    public final PlaceExtendDao dao;
    public final RoomSQLiteQuery sqliteQuery;
    // 0 reads all matching rows, any other value reads only the first one
    public final int type;

    public PlaceExtendQuery(PlaceExtendDao placeExtendDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.type = i;
        this.dao = placeExtendDao;
        this.sqliteQuery = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        int i = this.type;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        PlaceExtendDao placeExtendDao = this.dao;
        switch (i) {
            case 0:
                RoomDatabase roomDatabase = placeExtendDao.database;
                // The null argument means this read carries no cancellation signal of its own.
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // getColumnIndexOrThrow fails at once if the select lacks any of the four
                    // columns, before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "tipsId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "placeId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    // Sized to the row count; a query matching nothing returns an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new PlaceExtendEntity(query.getInt(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getString(columnIndexOrThrow4)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query is released; both run on success and
                    // on exception.
                    query.close();
                    roomSQLiteQuery.release();
                }
            default:
                RoomDatabase roomDatabase2 = placeExtendDao.database;
                Cursor query2 = DBUtil.query(roomDatabase2, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "tipsId");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "placeId");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "content");
                    // moveToFirst is false for an empty result, giving null; extra rows are
                    // ignored. For example, PlaceExtendDao.query with tipsId 5 and placeId 7 and
                    // no such row returns null.
                    PlaceExtendEntity placeExtendEntity = query2.moveToFirst() ? new PlaceExtendEntity(query2.getInt(columnIndexOrThrow5), query2.getLong(columnIndexOrThrow6), query2.getLong(columnIndexOrThrow7), query2.getString(columnIndexOrThrow8)) : null;
                    return placeExtendEntity;
                } finally {
                    query2.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
