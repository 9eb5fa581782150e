/*
 * Runs one prepared trip-plan query inside a transaction on the TripPlanDaoImpl's database and
 * turns the cursor rows into TripPlanEntity objects, joining related records in some cases. The
 * relation cases read the cursor twice. The first pass collects tips ids and plan ids as keys in
 * LongSparseArray maps. The DAO's load methods then run on those maps, and a second pass builds
 * each result from the row plus the map entries for its keys. Every case releases the query and
 * closes the cursor in an inner finally and ends the transaction in an outer one.
 */
package app.backup;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.PlanWithTips;
import com.seldevex.datasource.local.entities.TripPlanEntity;
import com.seldevex.datasource.local.entities.TripPlanWithTips;
import com.seldevex.datasource.local.entities.TripTipsEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// kind 0: list of TripPlanWithTips, 1: list of PlanWithTips, 2: list of TripPlanEntity,
// otherwise: the first row as TripPlanWithTips or null
public final class TripPlanQueryCallable implements Callable {
    /**
     * Released at the end of call(), whatever the outcome, so one instance serves a single call.
     */
    public final RoomSQLiteQuery query;
    public final int kind;
    /**
     * Supplies the database and the relation loaders that fill the key maps between the two cursor
     * passes.
     */
    public final TripPlanDaoImpl source;

    public TripPlanQueryCallable(TripPlanDaoImpl store, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.source = store;
        this.query = roomSQLiteQuery;
    }

    /**
     * An exception from any step, such as a missing column, skips setTransactionSuccessful and
     * propagates after both finally blocks have run.
     */
    public final Object call() {
        int kind = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        TripPlanDaoImpl store = this.source;
        switch (kind) {
            case 0: {
                RoomDatabase database = store.database;
                // The transaction begins before the query, so the main query and the relation
                // loads that follow run in the same transaction.
                database.beginTransaction();
                try {
                    // Passing true lets Room copy a windowed cursor into memory before returning
                    // it; case 2 passes false.
                    Cursor cursor = DBUtil.query(database, roomSQLiteQuery, true, null);
                    try {
                        // Columns are looked up by name once, before the loops.
                        // getColumnIndexOrThrow throws if the query does not select a column such
                        // as tips_id, so the query must return all eight.
                        int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                        int planIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan_id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                        int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                        int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                        int peoplesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peoples");
                        int tipsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tips_id");
                        // Four maps keyed by long: tips by tips_id, and the flight, hotel and
                        // train lists by plan_id.
                        LongSparseArray tipsById = new LongSparseArray();
                        LongSparseArray flightsByPlan = new LongSparseArray();
                        LongSparseArray hotelsByPlan = new LongSparseArray();
                        LongSparseArray trainsByPlan = new LongSparseArray();
                        // The first pass only collects keys, so a plan_id seen on several rows
                        // gets one list per map. Rows with plan_id 7, 7 and 9 give keys 7 and 9 in
                        // each list map, and both plan-7 rows later receive the same list
                        // instances.
                        while (cursor.moveToNext()) {
                            // Each tips_id is stored with a null value; a repeated id overwrites
                            // null with null, so duplicates leave a single key.
                            tipsById.put(cursor.getLong(tipsIdIndex), null);
                            long flightKey = cursor.getLong(planIdIndex);
                            // The guard creates a list only for a plan_id not yet present, so each
                            // key gets exactly one empty list.
                            if (!flightsByPlan.containsKey(flightKey)) {
                                flightsByPlan.put(flightKey, new ArrayList());
                            }
                            long hotelKey = cursor.getLong(planIdIndex);
                            if (!hotelsByPlan.containsKey(hotelKey)) {
                                hotelsByPlan.put(hotelKey, new ArrayList());
                            }
                            long trainKey = cursor.getLong(planIdIndex);
                            if (!trainsByPlan.containsKey(trainKey)) {
                                trainsByPlan.put(trainKey, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row. Without this, the second loop's first
                        // moveToNext would fail at the end and the result would be empty.
                        cursor.moveToPosition(-1);
                        // The loads run after every key is collected and before any result is
                        // built, so each call gets the full key set at once and the second pass
                        // reads whatever the loads leave in the maps.
                        store.loadTripTips(tipsById);
                        store.loadScheduleFlights(flightsByPlan);
                        store.loadScheduleHotels(hotelsByPlan);
                        store.loadScheduleTrains(trainsByPlan);
                        // Sized to the row count, since the second pass adds one entry per row.
                        ArrayList result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String uid = cursor.getString(uidIndex);
                            long planId = cursor.getLong(planIdIndex);
                            String name = cursor.getString(nameIndex);
                            long createTime = cursor.getLong(createTimeIndex);
                            long startTime = cursor.getLong(startTimeIndex);
                            long endTime = cursor.getLong(endTimeIndex);
                            int peoples = cursor.getInt(peoplesIndex);
                            long tipsId = cursor.getLong(tipsIdIndex);
                            TripPlanEntity tripPlanEntity = new TripPlanEntity(uid, planId, name, createTime, startTime, endTime, peoples, tipsId);
                            // Looked up again by the row's keys. A tips_id whose entry is still
                            // null gives a TripPlanWithTips with null tips, while the list lookups
                            // always find the list made in the first pass.
                            TripTipsEntity tripTipsEntity = (TripTipsEntity) tipsById.get(cursor.getLong(tipsIdIndex));
                            ArrayList flights = (ArrayList) flightsByPlan.get(cursor.getLong(planIdIndex));
                            ArrayList hotels = (ArrayList) hotelsByPlan.get(cursor.getLong(planIdIndex));
                            ArrayList trains = (ArrayList) trainsByPlan.get(cursor.getLong(planIdIndex));
                            // The constructor order is entity, tips, flights, hotels, trains.
                            // Swapping the list arguments would attach records to the wrong field
                            // without a type error, since all three are raw ArrayLists.
                            result.add(new TripPlanWithTips(tripPlanEntity, tripTipsEntity, flights, hotels, trains));
                        }
                        // Marked successful only after every row is built, so a failure in the
                        // loads or the mapping rolls the transaction back.
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        // The cursor is closed and the query released before the outer finally
                        // ends the transaction, on both success and exception.
                        cursor.close();
                        roomSQLiteQuery.release();
                    }
                } finally {
                    // Ends the transaction, which commits only if setTransactionSuccessful was
                    // reached.
                    database.endTransaction();
                }
            }
            case 1: {
                RoomDatabase database = store.database;
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, roomSQLiteQuery, true, null);
                    try {
                        int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                        int planIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan_id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                        int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                        int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                        int peoplesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peoples");
                        int tipsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tips_id");
                        // Here destinations are keyed by tips_id, while trains, flights and hotels
                        // are keyed by plan_id. Every map holds lists, so no entry starts as null.
                        LongSparseArray destinationsByTips = new LongSparseArray();
                        LongSparseArray trainsByPlan = new LongSparseArray();
                        LongSparseArray flightsByPlan = new LongSparseArray();
                        LongSparseArray hotelsByPlan = new LongSparseArray();
                        while (cursor.moveToNext()) {
                            // Two plans with the same tips_id, say 4, share one destinations list.
                            long destinationKey = cursor.getLong(tipsIdIndex);
                            if (!destinationsByTips.containsKey(destinationKey)) {
                                destinationsByTips.put(destinationKey, new ArrayList());
                            }
                            long trainKey = cursor.getLong(planIdIndex);
                            if (!trainsByPlan.containsKey(trainKey)) {
                                trainsByPlan.put(trainKey, new ArrayList());
                            }
                            long flightKey = cursor.getLong(planIdIndex);
                            if (!flightsByPlan.containsKey(flightKey)) {
                                flightsByPlan.put(flightKey, new ArrayList());
                            }
                            long hotelKey = cursor.getLong(planIdIndex);
                            if (!hotelsByPlan.containsKey(hotelKey)) {
                                hotelsByPlan.put(hotelKey, new ArrayList());
                            }
                        }
                        cursor.moveToPosition(-1);
                        // The same between-passes step as in case 0, but loading destinations
                        // instead of trip tips, in the order destinations, trains, flights,
                        // hotels.
                        store.loadScheduleDestinations(destinationsByTips);
                        store.loadScheduleTrains(trainsByPlan);
                        store.loadScheduleFlights(flightsByPlan);
                        store.loadScheduleHotels(hotelsByPlan);
                        ArrayList result = new ArrayList(cursor.getCount());
                        // The second pass maps rows in cursor order, so the list keeps the query's
                        // ordering.
                        while (cursor.moveToNext()) {
                            String uid = cursor.getString(uidIndex);
                            long planId = cursor.getLong(planIdIndex);
                            String name = cursor.getString(nameIndex);
                            long createTime = cursor.getLong(createTimeIndex);
                            long startTime = cursor.getLong(startTimeIndex);
                            long endTime = cursor.getLong(endTimeIndex);
                            int peoples = cursor.getInt(peoplesIndex);
                            long tipsId = cursor.getLong(tipsIdIndex);
                            TripPlanEntity tripPlanEntity = new TripPlanEntity(uid, planId, name, createTime, startTime, endTime, peoples, tipsId);
                            ArrayList destinations = (ArrayList) destinationsByTips.get(cursor.getLong(tipsIdIndex));
                            ArrayList trains = (ArrayList) trainsByPlan.get(cursor.getLong(planIdIndex));
                            ArrayList flights = (ArrayList) flightsByPlan.get(cursor.getLong(planIdIndex));
                            ArrayList hotels = (ArrayList) hotelsByPlan.get(cursor.getLong(planIdIndex));
                            // PlanWithTips takes entity, destinations, trains, flights, hotels,
                            // which differs from the TripPlanWithTips order in case 0.
                            result.add(new PlanWithTips(tripPlanEntity, destinations, trains, flights, hotels));
                        }
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                        roomSQLiteQuery.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Plain mapping without relations: one pass, no maps and no rewind, with each row
            // becoming a bare TripPlanEntity.
            case 2: {
                RoomDatabase database = store.database;
                database.beginTransaction();
                try {
                    // false means no in-memory copy is requested, as the cursor is read only once.
                    Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
                    try {
                        int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                        int planIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan_id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                        int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                        int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                        int peoplesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peoples");
                        int tipsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tips_id");
                        ArrayList result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String uid = cursor.getString(uidIndex);
                            long planId = cursor.getLong(planIdIndex);
                            String name = cursor.getString(nameIndex);
                            long createTime = cursor.getLong(createTimeIndex);
                            long startTime = cursor.getLong(startTimeIndex);
                            long endTime = cursor.getLong(endTimeIndex);
                            int peoples = cursor.getInt(peoplesIndex);
                            long tipsId = cursor.getLong(tipsIdIndex);
                            TripPlanEntity tripPlanEntity = new TripPlanEntity(uid, planId, name, createTime, startTime, endTime, peoples, tipsId);
                            // An empty cursor gives an empty list, not null.
                            result.add(tripPlanEntity);
                        }
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                        roomSQLiteQuery.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Collects keys and runs the loads for every row exactly as in case 0, but builds a
            // result only from the first row.
            default: {
                RoomDatabase database = store.database;
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, roomSQLiteQuery, true, null);
                    try {
                        int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                        int planIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan_id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                        int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                        int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                        int peoplesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peoples");
                        int tipsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tips_id");
                        LongSparseArray tipsById = new LongSparseArray();
                        LongSparseArray flightsByPlan = new LongSparseArray();
                        LongSparseArray hotelsByPlan = new LongSparseArray();
                        LongSparseArray trainsByPlan = new LongSparseArray();
                        // The same key collection as the first pass of case 0.
                        while (cursor.moveToNext()) {
                            tipsById.put(cursor.getLong(tipsIdIndex), null);
                            long flightKey = cursor.getLong(planIdIndex);
                            if (!flightsByPlan.containsKey(flightKey)) {
                                flightsByPlan.put(flightKey, new ArrayList());
                            }
                            long hotelKey = cursor.getLong(planIdIndex);
                            if (!hotelsByPlan.containsKey(hotelKey)) {
                                hotelsByPlan.put(hotelKey, new ArrayList());
                            }
                            long trainKey = cursor.getLong(planIdIndex);
                            if (!trainsByPlan.containsKey(trainKey)) {
                                trainsByPlan.put(trainKey, new ArrayList());
                            }
                        }
                        cursor.moveToPosition(-1);
                        // These loads still cover keys from all rows, though only the first row's
                        // entries are read.
                        store.loadTripTips(tipsById);
                        store.loadScheduleFlights(flightsByPlan);
                        store.loadScheduleHotels(hotelsByPlan);
                        store.loadScheduleTrains(trainsByPlan);
                        // moveToFirst returns false on an empty cursor, which gives null.
                        // Otherwise the first row is mapped as in case 0, and any later rows are
                        // ignored.
                        TripPlanWithTips tripPlanWithTips = cursor.moveToFirst() ? new TripPlanWithTips(new TripPlanEntity(cursor.getString(uidIndex), cursor.getLong(planIdIndex), cursor.getString(nameIndex), cursor.getLong(createTimeIndex), cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex), cursor.getInt(peoplesIndex), cursor.getLong(tipsIdIndex)), (TripTipsEntity) tipsById.get(cursor.getLong(tipsIdIndex)), (ArrayList) flightsByPlan.get(cursor.getLong(planIdIndex)), (ArrayList) hotelsByPlan.get(cursor.getLong(planIdIndex)), (ArrayList) trainsByPlan.get(cursor.getLong(planIdIndex))) : null;
                        // Also reached when the result is null, so an empty query still commits.
                        database.setTransactionSuccessful();
                        return tripPlanWithTips;
                    } finally {
                        cursor.close();
                        roomSQLiteQuery.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
