/*
 * Executes one prepared Room query on the repository's database and converts its cursor into the
 * value that kind selects: a single Integer count, or a list of ReportMonth, LocationPoint,
 * ReportYear or ReportTop objects. Every branch closes the cursor and releases the query in
 * finally, so an instance serves a single call. Columns are read by position, so each query must
 * select its columns in the order its branch reads them.
 */
package app.report;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.ReportMonth;
import com.seldevex.datasource.local.entities.ReportTop;
import com.seldevex.datasource.local.entities.ReportYear;
import com.seldevex.map.core.LocationPoint;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs the query and maps its rows according to the kind of result wanted.
public final class ReportQueryCallable implements Callable {
    /**
     * Selects the branch in call: 0, 1, 4, 5 and 8 read a count; 2 and 3 build ReportMonth; 6, 7
     * and 9 build LocationPoint; 10 and 11 build ReportYear; any other value builds ReportTop.
     */
    public final int kind;
    public final ReportRepository repository;
    /**
     * call releases this query back to Room's pool, after which it must not be run again.
     */
    public final RoomSQLiteQuery query;

    public ReportQueryCallable(ReportRepository reportRepository, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.repository = reportRepository;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // Count branch: only column 0 of the first row is read.
            case 0:
                {
                    AppDatabase_Impl db = repository.database;
                    RoomSQLiteQuery query = this.query;
                    // false tells DBUtil not to copy the cursor into memory, and no cancellation
                    // signal is supplied.
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    try {
                        // No rows gives Integer 0, so an empty result and a real zero count look
                        // the same to the caller.
                        return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            // Identical handling to kind 0; the query passed in decides what is counted.
            case 1:
                {
                    AppDatabase_Impl db = repository.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    try {
                        return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            // ReportMonth rows: columns 0 to 3 are read as string key, int count, string label and
            // long amount, and passed to the constructor in that order.
            case 2:
                {
                    AppDatabase_Impl db = repository.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    ArrayList list;
                    try {
                        // Presizing with getCount avoids regrowth while copying; an empty result
                        // returns an empty list, never null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(0);
                            int count = cursor.getInt(1);
                            String label = cursor.getString(2);
                            long amount = cursor.getLong(3);
                            list.add(new ReportMonth(key, count, label, amount));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Same ReportMonth mapping as kind 2.
            case 3:
                {
                    AppDatabase_Impl db = repository.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    ArrayList list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(0);
                            int count = cursor.getInt(1);
                            String label = cursor.getString(2);
                            long amount = cursor.getLong(3);
                            list.add(new ReportMonth(key, count, label, amount));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Count mapping as in kind 0, reading only the first row.
            case 4:
                {
                    AppDatabase_Impl db = repository.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    try {
                        return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            // Count mapping again; a query with no rows still returns Integer 0 rather than null.
            case 5:
                {
                    AppDatabase_Impl db = repository.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    try {
                        return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            // LocationPoint rows: latitude and longitude are read as doubles from columns 0 and 1,
            // and a long time from column 2.
            case 6:
                {
                    AppDatabase_Impl db = repository.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    ArrayList list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            double latitude = cursor.getDouble(0);
                            double longitude = cursor.getDouble(1);
                            long time = cursor.getLong(2);
                            // The list keeps cursor order, so any ORDER BY in the query carries
                            // through unchanged.
                            list.add(new LocationPoint(latitude, longitude, time));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Same LocationPoint mapping as kind 6.
            case 7:
                {
                    AppDatabase_Impl db = repository.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    ArrayList list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            double latitude = cursor.getDouble(0);
                            double longitude = cursor.getDouble(1);
                            long time = cursor.getLong(2);
                            list.add(new LocationPoint(latitude, longitude, time));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Count mapping as in kind 0.
            case 8:
                {
                    AppDatabase_Impl db = repository.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    try {
                        return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            // LocationPoint mapping as in kind 6.
            case 9:
                {
                    AppDatabase_Impl db = repository.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    ArrayList list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            double latitude = cursor.getDouble(0);
                            double longitude = cursor.getDouble(1);
                            long time = cursor.getLong(2);
                            list.add(new LocationPoint(latitude, longitude, time));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // ReportYear rows use their own column layout: 0 key, 1 label, 2 count, 3 extra.
            case 10:
                {
                    AppDatabase_Impl db = repository.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    ArrayList list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(0);
                            String label = cursor.getString(1);
                            int count = cursor.getInt(2);
                            String extra = cursor.getString(3);
                            // Constructor order differs from column order: count (column 2) goes
                            // second, extra (column 3) third and label (column 1) last, so a row
                            // (k, L, 5, E) becomes ReportYear(k, 5, E, L).
                            list.add(new ReportYear(key, count, extra, label));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Same ReportYear mapping as kind 10.
            case 11:
                {
                    AppDatabase_Impl db = repository.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    ArrayList list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(0);
                            String label = cursor.getString(1);
                            int count = cursor.getInt(2);
                            String extra = cursor.getString(3);
                            list.add(new ReportYear(key, count, extra, label));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Catches every kind not listed above, including negative values and values above 11.
            default:
                {
                    AppDatabase_Impl db = repository.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    ArrayList list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(0);
                            String label = cursor.getString(1);
                            int count = cursor.getInt(2);
                            // ReportTop rows: key, label and int count come from columns 0, 1 and
                            // 2 and are passed in that same order.
                            list.add(new ReportTop(key, label, count));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
        }
    }
}
