/*
 * Maps the rows of one Room query into objects for the trip guide places DAO. The DAO supplies
 * only its database field, and the caller supplies an acquired, already bound RoomSQLiteQuery. The
 * kind chosen at construction picks the mapping that call() runs. call() opens a cursor and reads
 * it, then closes the cursor and releases the query in a finally block, so this object owns the
 * query and the caller must not reuse or release it afterwards. The result comes back as a plain
 * Object whose real type depends on kind.
 */
package app.backup;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.DestinationBaseStatistics;
import com.seldevex.datasource.local.entities.ScheduleDestEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one Room query and maps its cursor. Kind 1 gives the first row or null, kind 2 gives
 * DestinationBaseStatistics rows, and every other kind gives a list of ScheduleDestEntity.
 */
public final class ScheduleDestQueryCallable implements Callable {
    /**
     * Read only in call(); a kind of 3, 5 or -1 behaves exactly like kind 0, because each lands in
     * the default branch.
     */
    public final int kind;
    /**
     * Only its database field is read here; the DAO's insert, delete and update adapters and its
     * statements are not touched.
     */
    public final DestinationDaoImpl request;
    /**
     * Must have its arguments bound before call(); call() hands it back to Room's pool, where a
     * later acquire may hand it out again.
     */
    public final RoomSQLiteQuery query;

    /**
     * kind is the last argument. Each instance can run call() only once, because every branch
     * releases the query in its finally block.
     */
    public ScheduleDestQueryCallable(DestinationDaoImpl dao, RoomSQLiteQuery requestQuery, int i) {
        // Stores its arguments only; no query runs until call().
        this.kind = i;
        this.request = dao;
        this.query = requestQuery;
    }

    /**
     * Runs the query on the calling thread and blocks until the cursor is fully read. The raw
     * return type means the caller casts the result to a List or a ScheduleDestEntity according to
     * kind, and a wrong cast fails only at that caller.
     */
    @Override
    public final Object call() {
        // Each branch repeats the open, map, close and release steps on its own, so a change to
        // those shared steps must be made in all four branches.
        switch (this.kind) {
            case 0: {
                // request.first must hold the AppDatabase_Impl; any other type throws
                // ClassCastException here, before a cursor is opened.
                AppDatabase_Impl database = this.request.database;
                RoomSQLiteQuery roomQuery = this.query;
                // No cancellation signal is passed, so the query cannot be cancelled through this
                // call.
                Cursor cursor = DBUtil.query(database, roomQuery, false, null);
                // The try begins right after the cursor opens, so a throw from any column lookup
                // below still reaches the finally.
                try {
                    // Column indexes are looked up once, before the loop. Each lookup throws if
                    // the query does not select a column of that exact name, including the t_
                    // prefixed ones.
                    int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_id");
                    // Because columns are found by name, the query may select them in any order or
                    // add extra ones; only a missing name makes the lookup throw.
                    int tipsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tips_id");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int locationAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_address");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int longLatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long_lat");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_create_time");
                    int todoCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_todo_count");
                    int poiIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_poi_id");
                    int cityCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_city_code");
                    int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_sort");
                    // The list is sized from getCount; an empty result returns an empty list,
                    // never null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    // moveToNext starts before the first row, so a cursor with three rows runs the
                    // body three times and yields a three-element list.
                    while (cursor.moveToNext()) {
                        long contentId = cursor.getLong(contentIdIndex);
                        long tipsId = cursor.getLong(tipsIdIndex);
                        int day = cursor.getInt(dayIndex);
                        String address = cursor.getString(addressIndex);
                        // Only location_address, price, cover and city are checked for NULL; the
                        // other columns are read without a check.
                        String locationAddress = cursor.isNull(locationAddressIndex) ? null : cursor.getString(locationAddressIndex);
                        String startDate = cursor.getString(startDateIndex);
                        String startTime = cursor.getString(startTimeIndex);
                        String endTime = cursor.getString(endTimeIndex);
                        String longLat = cursor.getString(longLatIndex);
                        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                        String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
                        // Arguments are positional and must follow the ScheduleDestEntity
                        // constructor order. Reordering them silently swaps fields whose types
                        // match.
                        list.add(new ScheduleDestEntity(contentId, tipsId, day, address, locationAddress, startDate, startTime, endTime, longLat, price, cover, cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex), cursor.getLong(createTimeIndex), cursor.getInt(todoCountIndex), cursor.getString(poiIdIndex), cursor.getString(cityCodeIndex), cursor.getInt(sortIndex)));
                    }
                    // The list keeps the row order the query produced; nothing is sorted here.
                    return list;
                } finally {
                    // The cursor is closed and the query released even when mapping throws. After
                    // release the query goes back to Room's pool and must not be touched.
                    cursor.close();
                    roomQuery.release();
                }
            }
            // Runs the same column lookup as kind 0 even though at most one row is read, so a
            // query missing any of these columns throws even when it returns no rows.
            case 1: {
                AppDatabase_Impl database = this.request.database;
                RoomSQLiteQuery roomQuery = this.query;
                Cursor cursor = DBUtil.query(database, roomQuery, false, null);
                try {
                    // These lookups run before moveToFirst, so they are checked against the column
                    // names alone, whatever the row count.
                    int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_id");
                    int tipsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tips_id");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int locationAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_address");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int longLatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long_lat");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_create_time");
                    int todoCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_todo_count");
                    int poiIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_poi_id");
                    int cityCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_city_code");
                    int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_sort");
                    // Single-row variant: an empty result yields null, and any rows after the
                    // first are ignored.
                    ScheduleDestEntity scheduleDestEntity = null;
                    // moveToFirst is false for an empty cursor, which leaves scheduleDestEntity
                    // null; with several rows, only the first is mapped.
                    if (cursor.moveToFirst()) {
                        long contentId = cursor.getLong(contentIdIndex);
                        long tipsId = cursor.getLong(tipsIdIndex);
                        int day = cursor.getInt(dayIndex);
                        String address = cursor.getString(addressIndex);
                        String locationAddress = cursor.isNull(locationAddressIndex) ? null : cursor.getString(locationAddressIndex);
                        String startDate = cursor.getString(startDateIndex);
                        String startTime = cursor.getString(startTimeIndex);
                        String endTime = cursor.getString(endTimeIndex);
                        String longLat = cursor.getString(longLatIndex);
                        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                        String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
                        scheduleDestEntity = new ScheduleDestEntity(contentId, tipsId, day, address, locationAddress, startDate, startTime, endTime, longLat, price, cover, cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex), cursor.getLong(createTimeIndex), cursor.getInt(todoCountIndex), cursor.getString(poiIdIndex), cursor.getString(cityCodeIndex), cursor.getInt(sortIndex));
                    }
                    // Callers that use kind 1 must accept a null result.
                    return scheduleDestEntity;
                } finally {
                    cursor.close();
                    roomQuery.release();
                }
            }
            // Statistics branch: there is no name lookup, so the query's column names are free,
            // but their positions are fixed.
            case 2: {
                AppDatabase_Impl database = this.request.database;
                RoomSQLiteQuery roomQuery = this.query;
                Cursor cursor = DBUtil.query(database, roomQuery, false, null);
                try {
                    // An empty result gives an empty list.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position, so the query must select an int, a string
                        // and an int, in that order.
                        list.add(new DestinationBaseStatistics(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
                    }
                    // Each element is built from columns 0, 1 and 2 of one row; two rows give two
                    // entries in cursor order.
                    return list;
                } finally {
                    cursor.close();
                    roomQuery.release();
                }
            }
            // Same mapping as kind 0; every kind other than 0, 1 and 2 lands here.
            default: {
                // Any kind other than 0, 1 and 2 arrives here and runs the kind 0 mapping against
                // the same database and query fields.
                AppDatabase_Impl database = this.request.database;
                RoomSQLiteQuery roomQuery = this.query;
                Cursor cursor = DBUtil.query(database, roomQuery, false, null);
                try {
                    int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_id");
                    int tipsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tips_id");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int locationAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_address");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int longLatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long_lat");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_create_time");
                    int todoCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_todo_count");
                    int poiIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_poi_id");
                    int cityCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_city_code");
                    int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_sort");
                    // Sized from the row count, so the list does not grow while it is filled.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long contentId = cursor.getLong(contentIdIndex);
                        long tipsId = cursor.getLong(tipsIdIndex);
                        int day = cursor.getInt(dayIndex);
                        String address = cursor.getString(addressIndex);
                        String locationAddress = cursor.isNull(locationAddressIndex) ? null : cursor.getString(locationAddressIndex);
                        String startDate = cursor.getString(startDateIndex);
                        String startTime = cursor.getString(startTimeIndex);
                        String endTime = cursor.getString(endTimeIndex);
                        String longLat = cursor.getString(longLatIndex);
                        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                        String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
                        list.add(new ScheduleDestEntity(contentId, tipsId, day, address, locationAddress, startDate, startTime, endTime, longLat, price, cover, cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex), cursor.getLong(createTimeIndex), cursor.getInt(todoCountIndex), cursor.getString(poiIdIndex), cursor.getString(cityCodeIndex), cursor.getInt(sortIndex)));
                    }
                    // Holds one ScheduleDestEntity per row, in the order the query produced them.
                    return list;
                } finally {
                    // Runs whether the mapping finishes or a lookup throws, so a failed call still
                    // gives the query back to the pool.
                    cursor.close();
                    roomQuery.release();
                }
            }
        }
    }
}
