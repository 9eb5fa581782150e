/*
 * Maps the rows of a prepared Room query on the travel note dao's database to TravelNoteEntity
 * objects, and the mode chooses between a list of every row and only the first row. Both branches
 * read the same seven columns by name and pass them to the constructor in the same order. Each
 * branch closes the cursor and releases the query in a finally block, so the query goes back to
 * Room and should not be reused. No transaction is opened here.
 */
package app.report;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.entities.TravelNoteEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TravelNoteQueryCallable implements Callable {

    /* 0 returns all matching notes, any other value only the first one */
    public final int mode;

    public final TravelNoteDaoImpl dao;

    public final RoomSQLiteQuery query;

    public TravelNoteQueryCallable(TravelNoteDaoImpl travelNoteDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.mode = i;
        this.dao = travelNoteDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor;
        ArrayList arrayList;
        int columnIndexOrThrow;
        switch (this.mode) {
            case 0:
                TravelNoteDaoImpl travelNoteDaoImpl = this.dao;
                Cursor query = DBUtil.query(travelNoteDaoImpl.__db, this.query, false, null);
                try {
                    // getColumnIndexOrThrow throws when a column is absent, so the query must
                    // select all seven columns, not only those a caller needs.
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "note_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "uid");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "plan_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
                    // Sized from getCount; an empty result gives an empty list, not null.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Arguments follow the constructor's order: id is read as an int, note_id
                        // and create_time as longs, and the other four as strings.
                        arrayList.add(new TravelNoteEntity(query.getInt(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    this.query.release();
                }
            default:
                TravelNoteDaoImpl travelNoteDaoImpl2 = this.dao;
                cursor = DBUtil.query(travelNoteDaoImpl2.__db, this.query, false, null);
                try {
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "note_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "plan_id");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    TravelNoteEntity travelNoteEntity = null;
                    // Only the first row is read. With zero rows moveToFirst returns false and
                    // null is returned; with three rows the second and third are ignored.
                    if (cursor.moveToFirst()) {
                        travelNoteEntity = new TravelNoteEntity(cursor.getInt(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow9), cursor.getString(columnIndexOrThrow10), cursor.getString(columnIndexOrThrow11), cursor.getString(columnIndexOrThrow12), cursor.getString(columnIndexOrThrow13), cursor.getLong(columnIndexOrThrow14));
                    }
                    return travelNoteEntity;
                } finally {
                    // Runs on every path, even when a column lookup throws, so neither the cursor
                    // nor the query is left open.
                    cursor.close();
                    this.query.release();
                }
        }
    }
}
