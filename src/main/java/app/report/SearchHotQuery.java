/*
 * Runs a prepared query against NoteDaoImpl's database and maps its rows in one of two ways,
 * chosen by type. Type 0 builds SearchHotResult objects from the first three columns by position.
 * Any other type builds ImageEntity objects from sixteen named columns. Both branches return a
 * list, empty when nothing matches, then close the cursor and release the query in finally whether
 * mapping succeeds or throws.
 */
package app.report;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.SearchHotResult;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.entity.ImageEntity;

public final class SearchHotQuery implements Callable {
    public final NoteDaoImpl holder;
    public final RoomSQLiteQuery sqliteQuery;
    // 0 reads hot search results, any other value reads image entities
    public final int type;

    public SearchHotQuery(NoteDaoImpl holder, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.type = i;
        this.holder = holder;
        this.sqliteQuery = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        int i;
        int queryType = this.type;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        NoteDaoImpl holder = this.holder;
        switch (queryType) {
            case 0:
                // The cast throws ClassCastException if holder.database is not an
                // AppDatabase_Impl.
                RoomDatabase roomDatabase = (AppDatabase_Impl) holder.database;
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Columns are read by position rather than name, so the select must list
                        // two text columns and then an integer, in that order; a reordered select
                        // maps the wrong values without failing.
                        String firstColumn = query.getString(0);
                        String secondColumn = query.getString(1);
                        i = query.getInt(2);
                        arrayList.add(new SearchHotResult(firstColumn, secondColumn, i));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            default:
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) holder.database;
                Cursor query2 = DBUtil.query(roomDatabase2, roomSQLiteQuery, false, null);
                try {
                    // Each lookup throws if its named column is missing, so a select without all
                    // sixteen columns fails before any row is mapped.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "t_image_url");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "t_url");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "t_image_original_url");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "t_width");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "t_height");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "t_note_id");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "longitude");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "latitude");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "t_name");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "t_date");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "t_content");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "t_add_time");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "media_type");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "from_type");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "city");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Arguments must follow the ImageEntity constructor order: id, image url,
                        // url, original url, width, height, note id, longitude, latitude, name,
                        // date, content, add time, media type, from type and city. Only content
                        // and city are checked for NULL and may become null.
                        arrayList2.add(new ImageEntity(query2.getInt(columnIndexOrThrow), query2.getString(columnIndexOrThrow2), query2.getString(columnIndexOrThrow3), query2.getString(columnIndexOrThrow4), query2.getInt(columnIndexOrThrow5), query2.getInt(columnIndexOrThrow6), query2.getLong(columnIndexOrThrow7), query2.getDouble(columnIndexOrThrow8), query2.getDouble(columnIndexOrThrow9), query2.getString(columnIndexOrThrow10), query2.getLong(columnIndexOrThrow11), query2.isNull(columnIndexOrThrow12) ? null : query2.getString(columnIndexOrThrow12), query2.getLong(columnIndexOrThrow13), query2.getInt(columnIndexOrThrow14), query2.getInt(columnIndexOrThrow15), query2.isNull(columnIndexOrThrow16) ? null : query2.getString(columnIndexOrThrow16)));
                    }
                    return arrayList2;
                } finally {
                    // The cursor is closed before the query is released, matching the first
                    // branch.
                    query2.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
