/*
 * Runs one prepared Room query on the owning LocationLogDaoImpl's database and maps its rows to a
 * result, as a Callable. The kind given at construction picks the mapping: a positional
 * LocationPoint, LocationRecord or TimeRangeEntity list, a LocationLogEntity list or single entity
 * looked up by column name, a string list, or an integer. Every branch reads the cursor in a try
 * block and, in finally, closes the cursor and releases the query, so the task holds the query
 * only until its first call ends.
 */
package app.report;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.map.core.LocationPoint;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.entity.LocationLogEntity;
import app.entity.LocationRecord;
import app.entity.TimeRangeEntity;

public final class RoomQueryTask implements Callable {
    /**
     * Acquired by the caller with its arguments already bound; call releases it back to Room's
     * pool, so a task must not be called a second time.
     */
    public final RoomSQLiteQuery query;
    public final int kind;
    public final LocationLogDaoImpl owner;

    /**
     * Stores the query without running it; nothing touches the database until call.
     */
    public RoomQueryTask(LocationLogDaoImpl primitiveRegistry, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.owner = primitiveRegistry;
        this.query = roomSQLiteQuery;
    }

    // kind selects how the rows of the query are mapped
    @Override
    public final Object call() {
        // Kinds 0, 1 and any unmatched value give the same LocationPoint list, kinds 4, 5, 6 and
        // 13 the same LocationLogEntity list, and kinds 8 to 11 the same string list, so within
        // each group only the query the caller supplies tells them apart.
        switch (this.kind) {
            case 0:
                // The false argument returns the query's cursor without copying it, and the null
                // signal means the read cannot be cancelled.
                Cursor query = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    // getCount sizes the list up front; on an empty result moveToNext is false at
                    // once and an empty list, never null, is returned.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Columns are read by position, 0 and 1 as doubles and 2 as a long, so the
                        // query must select them in that order; a row (1.5, 2.5, 42) becomes new
                        // LocationPoint(1.5, 2.5, 42).
                        arrayList.add(new LocationPoint(query.getDouble(0), query.getDouble(1), query.getLong(2)));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and then releasing the query runs whether mapping
                    // succeeds or throws, so the pooled query does not leak on failure.
                    query.close();
                    this.query.release();
                }
            case 1:

                Cursor query2 = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList2.add(new LocationPoint(query2.getDouble(0), query2.getDouble(1), query2.getLong(2)));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                    this.query.release();
                }
            case 2:
                Cursor query3 = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    ArrayList arrayList3 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        // Unlike kind 0, column 0 is read as a long and columns 1 and 2 as
                        // doubles, matching LocationRecord's (long, double, double) constructor.
                        arrayList3.add(new LocationRecord(query3.getLong(0), query3.getDouble(1), query3.getDouble(2)));
                    }
                    return arrayList3;
                } finally {
                    query3.close();
                    this.query.release();
                }
            case 3:
                Cursor query4 = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    ArrayList arrayList4 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        // The constructor takes columns out of order: a row (10, 20, 3) yields new
                        // TimeRangeEntity(3, 10, 20), column 2 first and then columns 0 and 1.
                        arrayList4.add(new TimeRangeEntity(query4.getLong(2), query4.getLong(0), query4.getLong(1)));
                    }
                    return arrayList4;
                } finally {
                    query4.close();
                    this.query.release();
                }
            case 4: {
                Cursor query5 = DBUtil.query(this.owner.database, this.query, false, null);

                try {
                    // Column positions are looked up once by name before the loop, so the query
                    // may select columns in any order. getColumnIndexOrThrow throws if any of the
                    // seven names is missing, even when the result has no rows.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query5, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query5, "longitude");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query5, "latitude");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query5, "address");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query5, "createTime");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query5, "updateTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query5, "city");
                    ArrayList arrayList5 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        // Arguments follow the lookups above: id, longitude, latitude, address,
                        // createTime, updateTime, city, with address and city read as strings that
                        // are null for NULL columns.
                        arrayList5.add(new LocationLogEntity(query5.getLong(columnIndexOrThrow), query5.getDouble(columnIndexOrThrow2), query5.getDouble(columnIndexOrThrow3), query5.getString(columnIndexOrThrow4), query5.getLong(columnIndexOrThrow5), query5.getLong(columnIndexOrThrow6), query5.getString(columnIndexOrThrow7)));
                    }
                    return arrayList5;
                } finally {
                    query5.close();
                    this.query.release();
                }
            }
            case 5: {
                // Same mapping as kind 4; the lookups and constructor order of kinds 4, 5, 6 and
                // 13 must be kept in step if LocationLogEntity changes.
                Cursor query6 = DBUtil.query(this.owner.database, this.query, false, null);

                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query6, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query6, "longitude");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query6, "latitude");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query6, "address");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query6, "createTime");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query6, "updateTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query6, "city");
                    ArrayList arrayList6 = new ArrayList(query6.getCount());
                    while (query6.moveToNext()) {
                        arrayList6.add(new LocationLogEntity(query6.getLong(columnIndexOrThrow), query6.getDouble(columnIndexOrThrow2), query6.getDouble(columnIndexOrThrow3), query6.getString(columnIndexOrThrow4), query6.getLong(columnIndexOrThrow5), query6.getLong(columnIndexOrThrow6), query6.getString(columnIndexOrThrow7)));
                    }
                    return arrayList6;
                } finally {
                    query6.close();
                    this.query.release();
                }
            }
            case 6: {

                Cursor query7 = DBUtil.query(this.owner.database, this.query, false, null);

                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query7, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query7, "longitude");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query7, "latitude");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query7, "address");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query7, "createTime");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query7, "updateTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query7, "city");
                    ArrayList arrayList7 = new ArrayList(query7.getCount());
                    while (query7.moveToNext()) {
                        arrayList7.add(new LocationLogEntity(query7.getLong(columnIndexOrThrow), query7.getDouble(columnIndexOrThrow2), query7.getDouble(columnIndexOrThrow3), query7.getString(columnIndexOrThrow4), query7.getLong(columnIndexOrThrow5), query7.getLong(columnIndexOrThrow6), query7.getString(columnIndexOrThrow7)));
                    }
                    return arrayList7;
                } finally {
                    query7.close();
                    this.query.release();
                }
            }
            case 7: {
                LocationLogEntity locationLogEntity = null;
                Cursor query8 = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    // These lookups run before moveToFirst, so a missing column throws even when
                    // no row matches.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query8, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query8, "longitude");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query8, "latitude");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query8, "address");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query8, "createTime");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query8, "updateTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query8, "city");
                    // Only the first row is mapped; further rows are ignored, and an empty result
                    // returns null rather than throwing.
                    if (query8.moveToFirst()) {
                        locationLogEntity = new LocationLogEntity(query8.getLong(columnIndexOrThrow), query8.getDouble(columnIndexOrThrow2), query8.getDouble(columnIndexOrThrow3), query8.getString(columnIndexOrThrow4), query8.getLong(columnIndexOrThrow5), query8.getLong(columnIndexOrThrow6), query8.getString(columnIndexOrThrow7));
                    }
                    return locationLogEntity;
                } finally {
                    query8.close();
                    this.query.release();
                }
            }
            case 8:
                // Kinds 8 to 11 read only column 0 as a string, so extra selected columns are
                // ignored and a NULL value adds a null element.
                Cursor query9 = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    ArrayList arrayList9 = new ArrayList(query9.getCount());
                    while (query9.moveToNext()) {
                        arrayList9.add(query9.getString(0));
                    }
                    return arrayList9;
                } finally {
                    query9.close();
                    this.query.release();
                }
            case 9:
                Cursor query10 = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    ArrayList arrayList10 = new ArrayList(query10.getCount());
                    while (query10.moveToNext()) {
                        arrayList10.add(query10.getString(0));
                    }
                    return arrayList10;
                } finally {
                    query10.close();
                    this.query.release();
                }
            case 10:
                Cursor query11 = DBUtil.query(this.owner.database, this.query, false, null);

                try {
                    ArrayList arrayList11 = new ArrayList(query11.getCount());
                    while (query11.moveToNext()) {
                        arrayList11.add(query11.getString(0));
                    }
                    return arrayList11;
                } finally {
                    query11.close();
                    this.query.release();
                }
            case 11:
                Cursor query12 = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    ArrayList arrayList12 = new ArrayList(query12.getCount());
                    while (query12.moveToNext()) {
                        arrayList12.add(query12.getString(0));
                    }
                    return arrayList12;
                } finally {
                    query12.close();
                    this.query.release();
                }
            case 12:
                Cursor query13 = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    // Only column 0 of the first row is read. An empty result gives 0, the same as
                    // a first row holding 0, and a first row holding 5 gives Integer 5.
                    return Integer.valueOf(query13.moveToFirst() ? query13.getInt(0) : 0);
                } finally {
                    query13.close();
                    this.query.release();
                }
            case 13: {
                Cursor query14 = DBUtil.query(this.owner.database, this.query, false, null);

                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query14, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query14, "longitude");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query14, "latitude");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query14, "address");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query14, "createTime");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query14, "updateTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query14, "city");
                    ArrayList arrayList13 = new ArrayList(query14.getCount());
                    while (query14.moveToNext()) {
                        arrayList13.add(new LocationLogEntity(query14.getLong(columnIndexOrThrow), query14.getDouble(columnIndexOrThrow2), query14.getDouble(columnIndexOrThrow3), query14.getString(columnIndexOrThrow4), query14.getLong(columnIndexOrThrow5), query14.getLong(columnIndexOrThrow6), query14.getString(columnIndexOrThrow7)));
                    }
                    return arrayList13;
                } finally {
                    query14.close();
                    this.query.release();
                }
            }
            // Every kind not matched above, negative values included, takes this LocationPoint
            // mapping identical to kinds 0 and 1.
            default:
                Cursor query15 = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    int count2 = query15.getCount();
                    ArrayList arrayList14 = new ArrayList(count2);
                    while (query15.moveToNext()) {
                        arrayList14.add(new LocationPoint(query15.getDouble(0), query15.getDouble(1), query15.getLong(2)));
                    }
                    return arrayList14;
                } finally {
                    query15.close();
                    this.query.release();
                }
        }
    }
}
