/*
 * Turns a bound t_schedule query into ScheduleEntity objects for ScheduleDaoImpl, either as a list
 * of every row or as the first row alone. call() runs the query on the DAO's __db and looks up
 * twelve column indexes by name. It then reads each row into the entity constructor in a fixed
 * order, and a finally block closes the cursor and releases the query whatever happens. The
 * branches are copies of one another, so the column mapping appears five times and all five must
 * be changed together.
 */
package app.report;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.ScheduleEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ScheduleQueryCallable implements Callable {
    // Cases 0-3 read a list of schedules, any other value reads a single schedule
    public final int kind;
    public final ScheduleDaoImpl dao;
    /**
     * This callable owns the query once it is built. Every branch releases it in finally, so an
     * instance serves one call and the query must be fully bound before it is passed in.
     */
    public final RoomSQLiteQuery query;

    public ScheduleQueryCallable(ScheduleDaoImpl scheduleDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = scheduleDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // In this document ScheduleDaoImpl passes 0 for the uid, date and id-list reads, 1 for the
        // auto-location read and 4 for the by-id read. Kinds 2 and 3 behave exactly like 0.
        switch (this.kind) {
            case 0: {
                AppDatabase_Impl database = this.dao.__db;
                RoomSQLiteQuery statement = this.query;
                // DBUtil.query runs the statement on the DAO's database. false means Room is not
                // asked to copy the cursor into memory, and null leaves this query without a
                // cancellation signal of its own.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Indexes are resolved by name once, before the loop. getColumnIndexOrThrow
                    // throws IllegalArgumentException when the result lacks a column, so a query
                    // that does not return all twelve columns fails here, before any row is read.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int scheduleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "schedule_id");
                    int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                    int autoLocationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "auto_location");
                    int makerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maker");
                    int reminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reminder");
                    // getCount sizes the list to the row count. With no rows the loop never runs
                    // and an empty list is returned.
                    ArrayList list = new ArrayList(cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row once, in
                    // the order the SQL sorted them.
                    while (cursor.moveToNext()) {
                        // id, type, auto_location, maker and reminder are read as int;
                        // schedule_id, the three times and event_id as long; uid and content as
                        // String. Each column's stored values must fit these reads.
                        int id = cursor.getInt(idColumn);
                        long scheduleId = cursor.getLong(scheduleIdColumn);
                        String uid = cursor.getString(uidColumn);
                        String content = cursor.getString(contentColumn);
                        long createTime = cursor.getLong(createTimeColumn);
                        long startTime = cursor.getLong(startTimeColumn);
                        long endTime = cursor.getLong(endTimeColumn);
                        int type = cursor.getInt(typeColumn);
                        long eventId = cursor.getLong(eventIdColumn);
                        int autoLocation = cursor.getInt(autoLocationColumn);
                        int maker = cursor.getInt(makerColumn);
                        int reminder = cursor.getInt(reminderColumn);
                        // Arguments follow the order of the reads above. A new column needs an
                        // index lookup, a read and an argument at the matching constructor
                        // position, plus the same change in every other branch.
                        ScheduleEntity scheduleEntity = new ScheduleEntity(id, scheduleId, uid, content, createTime, startTime, endTime, type, eventId, autoLocation, maker, reminder);
                        list.add(scheduleEntity);
                    }
                    // The list is a raw ArrayList, and the caller's continuation receives it as
                    // List<ScheduleEntity>.
                    return list;
                } finally {
                    // Closing the cursor and releasing the query also run when mapping throws.
                    // release hands the query back to Room, so the statement must not be touched
                    // afterwards.
                    cursor.close();
                    statement.release();
                }
            }
            // Same mapping as case 0. It serves the auto-location read, where the SQL's filter
            // narrows the rows.
            case 1: {
                AppDatabase_Impl database = this.dao.__db;
                RoomSQLiteQuery statement = this.query;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int scheduleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "schedule_id");
                    int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                    int autoLocationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "auto_location");
                    int makerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maker");
                    int reminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reminder");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        long scheduleId = cursor.getLong(scheduleIdColumn);
                        String uid = cursor.getString(uidColumn);
                        String content = cursor.getString(contentColumn);
                        long createTime = cursor.getLong(createTimeColumn);
                        long startTime = cursor.getLong(startTimeColumn);
                        long endTime = cursor.getLong(endTimeColumn);
                        int type = cursor.getInt(typeColumn);
                        long eventId = cursor.getLong(eventIdColumn);
                        int autoLocation = cursor.getInt(autoLocationColumn);
                        int maker = cursor.getInt(makerColumn);
                        int reminder = cursor.getInt(reminderColumn);
                        ScheduleEntity scheduleEntity = new ScheduleEntity(id, scheduleId, uid, content, createTime, startTime, endTime, type, eventId, autoLocation, maker, reminder);
                        // Rows are added in cursor order, and duplicate rows in the data are kept
                        // because no key check is done.
                        list.add(scheduleEntity);
                    }
                    return list;
                } finally {
                    // Here too the cursor is closed before the query is released, as in every
                    // other branch.
                    cursor.close();
                    statement.release();
                }
            }
            // A copy of case 0 line for line, so kind 2 yields the same kind of list.
            case 2: {
                AppDatabase_Impl database = this.dao.__db;
                RoomSQLiteQuery statement = this.query;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int scheduleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "schedule_id");
                    int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                    int autoLocationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "auto_location");
                    int makerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maker");
                    int reminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reminder");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        long scheduleId = cursor.getLong(scheduleIdColumn);
                        String uid = cursor.getString(uidColumn);
                        String content = cursor.getString(contentColumn);
                        long createTime = cursor.getLong(createTimeColumn);
                        long startTime = cursor.getLong(startTimeColumn);
                        long endTime = cursor.getLong(endTimeColumn);
                        int type = cursor.getInt(typeColumn);
                        long eventId = cursor.getLong(eventIdColumn);
                        int autoLocation = cursor.getInt(autoLocationColumn);
                        int maker = cursor.getInt(makerColumn);
                        int reminder = cursor.getInt(reminderColumn);
                        ScheduleEntity scheduleEntity = new ScheduleEntity(id, scheduleId, uid, content, createTime, startTime, endTime, type, eventId, autoLocation, maker, reminder);
                        list.add(scheduleEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            // Another copy of case 0, so kind 3 also maps every row into a list.
            case 3: {
                AppDatabase_Impl database = this.dao.__db;
                RoomSQLiteQuery statement = this.query;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int scheduleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "schedule_id");
                    int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                    int autoLocationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "auto_location");
                    int makerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maker");
                    int reminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reminder");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        long scheduleId = cursor.getLong(scheduleIdColumn);
                        String uid = cursor.getString(uidColumn);
                        String content = cursor.getString(contentColumn);
                        long createTime = cursor.getLong(createTimeColumn);
                        long startTime = cursor.getLong(startTimeColumn);
                        long endTime = cursor.getLong(endTimeColumn);
                        int type = cursor.getInt(typeColumn);
                        long eventId = cursor.getLong(eventIdColumn);
                        int autoLocation = cursor.getInt(autoLocationColumn);
                        int maker = cursor.getInt(makerColumn);
                        int reminder = cursor.getInt(reminderColumn);
                        ScheduleEntity scheduleEntity = new ScheduleEntity(id, scheduleId, uid, content, createTime, startTime, endTime, type, eventId, autoLocation, maker, reminder);
                        list.add(scheduleEntity);
                    }
                    // The list is returned from inside try, yet the cursor is closed and the query
                    // released before the caller receives it.
                    return list;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            // Reached for kind 4 and any value outside 0 to 3. It reads at most one row and yields
            // null instead of throwing when nothing matches.
            default: {
                AppDatabase_Impl database = this.dao.__db;
                RoomSQLiteQuery statement = this.query;
                ScheduleEntity entity = null;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // All twelve columns are checked even if no row is read, so a missing column
                    // throws even on an empty result.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int scheduleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "schedule_id");
                    int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                    int autoLocationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "auto_location");
                    int makerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maker");
                    int reminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reminder");
                    // moveToFirst is false on an empty result. When several rows come back only
                    // the first is mapped; ScheduleDaoImpl's by-id SQL also carries limit 1.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idColumn);
                        long scheduleId = cursor.getLong(scheduleIdColumn);
                        String uid = cursor.getString(uidColumn);
                        String content = cursor.getString(contentColumn);
                        long createTime = cursor.getLong(createTimeColumn);
                        long startTime = cursor.getLong(startTimeColumn);
                        long endTime = cursor.getLong(endTimeColumn);
                        int type = cursor.getInt(typeColumn);
                        long eventId = cursor.getLong(eventIdColumn);
                        int autoLocation = cursor.getInt(autoLocationColumn);
                        int maker = cursor.getInt(makerColumn);
                        int reminder = cursor.getInt(reminderColumn);
                        // Same constructor order as the list branches.
                        entity = new ScheduleEntity(id, scheduleId, uid, content, createTime, startTime, endTime, type, eventId, autoLocation, maker, reminder);
                    }
                    // Null means no match, so callers must handle a missing schedule.
                    return entity;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }
    }
}
