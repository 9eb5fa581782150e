/*
 * Reads remote config rows with id, configs, ext1, create_time and url, and maps each one to
 * RemoteConfigEntity. Type 0 returns all rows as a list, while any other type returns the first
 * row or null. The configs text is turned into a CloudConfig by CloudConfigParser.parse. A row
 * whose config parses to null ends the call with IllegalStateException instead of yielding an
 * entity. The cursor is closed and the query released in finally on every path.
 */
package app.report;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garbetix.cloud.sdk.CloudConfig;
import com.seldevex.datasource.local.dao.RemoteConfigEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RemoteConfigQuery implements Callable {
    public final RemoteConfigDao dao;
    public final RoomSQLiteQuery sqliteQuery;
    // 0 reads all matching rows, any other value reads only the first one
    public final int type;

    public RemoteConfigQuery(RemoteConfigDao remoteConfigDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.type = i;
        this.dao = remoteConfigDao;
        this.sqliteQuery = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        int i = this.type;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        RemoteConfigDao remoteConfigDao = this.dao;
        switch (i) {
            case 0:
                RoomDatabase roomDatabase = remoteConfigDao.database;
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "configs");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "ext1");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long id = query.getLong(columnIndexOrThrow);
                        // NULL is checked before getString, so parse receives null for a NULL
                        // column and returns null, which leads to the exception below.
                        String configs = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        // getClass() on the result throws NullPointerException if the DAO returns
                        // no converter; the parsing itself goes through the static method.
                        remoteConfigDao.getConverter().getClass();
                        CloudConfig parse = CloudConfigParser.parse(configs);
                        if (parse != null) {
                            // ext1 and url are read without an isNull check, unlike configs.
                            arrayList.add(new RemoteConfigEntity(id, parse, query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getString(columnIndexOrThrow5)));
                        } else {
                            // One bad row ends the whole call, so the rows already collected are
                            // discarded rather than returned in part; text that Gson parses to
                            // null ends it the same way as a NULL column.
                            throw new IllegalStateException("Expected NON-NULL 'com.garbetix.cloud.sdk.CloudConfig', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            default:
                RoomDatabase roomDatabase2 = remoteConfigDao.database;
                Cursor query2 = DBUtil.query(roomDatabase2, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "configs");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "ext1");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "create_time");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "url");
                    // configs starts as null, so a NULL column leaves it null, and parse then
                    // returns null and throws below.
                    String configs = null;
                    RemoteConfigEntity remoteConfigEntity = null;
                    if (query2.moveToFirst()) {
                        long id = query2.getLong(columnIndexOrThrow6);
                        if (!query2.isNull(columnIndexOrThrow7)) {
                            configs = query2.getString(columnIndexOrThrow7);
                        }
                        remoteConfigDao.getConverter().getClass();
                        CloudConfig parse2 = CloudConfigParser.parse(configs);
                        if (parse2 != null) {
                            remoteConfigEntity = new RemoteConfigEntity(id, parse2, query2.getString(columnIndexOrThrow8), query2.getLong(columnIndexOrThrow9), query2.getString(columnIndexOrThrow10));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'com.garbetix.cloud.sdk.CloudConfig', but it was NULL.");
                        }
                    }
                    // Still null when the cursor has no rows; an empty result returns null, and
                    // only a present row with an unusable config throws.
                    return remoteConfigEntity;
                } finally {
                    query2.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
