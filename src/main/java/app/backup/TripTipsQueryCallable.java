/*
 * Runs a prepared Room query for a TripTipsDaoImpl and turns its rows into trip tips objects, with
 * kind choosing the result shape. Kind 0 gives a list with city lists, 1 a plain entity list, 2
 * one entity or null, 3 a list with city lists plus a positional int, and any other kind one
 * entity with its city list or null. The relation cases collect each distinct tips_id into a
 * LongSparseArray of empty lists, pass it to loadCities, then rewind and build the row objects.
 */
package app.backup;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.TripTipsEntity;
import com.seldevex.datasource.local.entities.TripWithDestination;
import com.seldevex.datasource.local.entities.TripWithDestinationCity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TripTipsQueryCallable implements Callable {
    // Selects which result shape call() builds from the query.
    public final int kind;
    /**
     * Released back to Room's pool once its cursor has been opened, whether row reading succeeds
     * or throws, so one instance serves one call().
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the RoomDatabase through its database field, and loadCities for the relation cases.
     */
    public final TripTipsDaoImpl database;

    public TripTipsQueryCallable(TripTipsDaoImpl tripTipsDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.database = tripTipsDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Each transactional branch marks success only after all rows are read, and endTransaction in
     * its finally then commits or rolls back.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = this.database.database;
                // The transaction is opened before the query, so the loadCities call below runs
                // inside the same transaction as the main read.
                roomDatabase.beginTransaction();
                try {
                    Cursor cursorQuery4 = DBUtil.query(roomDatabase, this.query, true, null);
                    try {
                        // Columns are found by name, so their order in the query does not matter;
                        // a missing column throws IllegalArgumentException.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "tips_id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "name");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "days");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "cover_url");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "uid");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "create_time");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "t_delete");
                        // Maps each distinct tips_id to one empty list; the containsKey check
                        // stops a repeated id from replacing a list already created.
                        LongSparseArray longSparseArray = new LongSparseArray();
                        while (cursorQuery4.moveToNext()) {
                            long j = cursorQuery4.getLong(columnIndexOrThrow);
                            if (!longSparseArray.containsKey(j)) {
                                longSparseArray.put(j, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row so that the second loop sees every row
                        // again.
                        cursorQuery4.moveToPosition(-1);
                        // loadCities receives the map after all keys are present and before any
                        // row object is built.
                        this.database.loadCities(longSparseArray);
                        // The list is sized to the row count, since this branch builds one result
                        // object per row.
                        ArrayList arrayList = new ArrayList(cursorQuery4.getCount());
                        while (cursorQuery4.moveToNext()) {
                            long j2 = cursorQuery4.getLong(columnIndexOrThrow);
                            String string3 = cursorQuery4.getString(columnIndexOrThrow2);
                            int i7 = cursorQuery4.getInt(columnIndexOrThrow3);
                            // cover_url is the only column checked for SQL NULL and becomes a Java
                            // null; the other columns are read as they come.
                            String string4 = cursorQuery4.isNull(columnIndexOrThrow4) ? null : cursorQuery4.getString(columnIndexOrThrow4);
                            // Rows that share a tips_id get the same list instance: for ids 5, 5
                            // and 7 the map holds two lists, and both rows with id 5 point to the
                            // same one.
                            TripWithDestinationCity tripWithDestinationCity2 = new TripWithDestinationCity(new TripTipsEntity(j2, string3, i7, string4, cursorQuery4.getString(columnIndexOrThrow5), cursorQuery4.getLong(columnIndexOrThrow6), cursorQuery4.getInt(columnIndexOrThrow7)), (ArrayList) longSparseArray.get(cursorQuery4.getLong(columnIndexOrThrow)));
                            arrayList.add(tripWithDestinationCity2);
                        }
                        // Success is marked only after every row is built; an exception before
                        // this point makes the finally's endTransaction roll back.
                        roomDatabase.setTransactionSuccessful();
                        cursorQuery4.close();
                        this.query.release();
                        return arrayList;
                    } catch (Throwable th2) {
                        // The cursor is closed and the query released before rethrowing, while
                        // endTransaction still runs in the outer finally.
                        cursorQuery4.close();
                        this.query.release();
                        throw th2;
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                RoomDatabase roomDatabase2 = this.database.database;
                roomDatabase2.beginTransaction();
                try {
                    // No relation is loaded here, so no id-collection pass or rewind is needed.
                    Cursor cursorQuery5 = DBUtil.query(roomDatabase2, this.query, false, null);
                    try {
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery5, "tips_id");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery5, "name");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery5, "days");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery5, "cover_url");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery5, "uid");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery5, "create_time");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery5, "t_delete");
                        // Builds one TripTipsEntity per row, in cursor order.
                        ArrayList arrayList2 = new ArrayList(cursorQuery5.getCount());
                        while (cursorQuery5.moveToNext()) {
                            arrayList2.add(new TripTipsEntity(cursorQuery5.getLong(columnIndexOrThrow8), cursorQuery5.getString(columnIndexOrThrow9), cursorQuery5.getInt(columnIndexOrThrow10), cursorQuery5.isNull(columnIndexOrThrow11) ? null : cursorQuery5.getString(columnIndexOrThrow11), cursorQuery5.getString(columnIndexOrThrow12), cursorQuery5.getLong(columnIndexOrThrow13), cursorQuery5.getInt(columnIndexOrThrow14)));
                        }
                        roomDatabase2.setTransactionSuccessful();
                        cursorQuery5.close();
                        this.query.release();
                        return arrayList2;
                    } catch (Throwable th3) {
                        cursorQuery5.close();
                        this.query.release();
                        throw th3;
                    }
                } finally {
                    roomDatabase2.endTransaction();
                }
            case 2:
                RoomDatabase roomDatabase3 = this.database.database;
                // Single-row read without a transaction; the finally closes the cursor and
                // releases the query on return as well as on error.
                Cursor cursorQuery6 = DBUtil.query(roomDatabase3, this.query, false, null);
                try {
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "tips_id");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "name");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "days");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "cover_url");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "uid");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "create_time");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "t_delete");
                    TripTipsEntity tripTipsEntity = null;
                    // Only the first row is read: with no rows the result is null, and any further
                    // rows are ignored.
                    if (cursorQuery6.moveToFirst()) {
                        tripTipsEntity = new TripTipsEntity(cursorQuery6.getLong(columnIndexOrThrow15), cursorQuery6.getString(columnIndexOrThrow16), cursorQuery6.getInt(columnIndexOrThrow17), cursorQuery6.isNull(columnIndexOrThrow18) ? null : cursorQuery6.getString(columnIndexOrThrow18), cursorQuery6.getString(columnIndexOrThrow19), cursorQuery6.getLong(columnIndexOrThrow20), cursorQuery6.getInt(columnIndexOrThrow21));
                    }
                    return tripTipsEntity;
                } finally {
                    cursorQuery6.close();
                    this.query.release();
                }
            case 3:
                RoomDatabase roomDatabase4 = this.database.database;
                roomDatabase4.beginTransaction();
                try {
                    // Columns in this branch are read by fixed position rather than by name, so
                    // the query's select list must keep this order.
                    Cursor cursorQuery3 = DBUtil.query(roomDatabase4, this.query, true, null);
                    try {
                        LongSparseArray longSparseArray2 = new LongSparseArray();
                        while (cursorQuery3.moveToNext()) {
                            // Column 0 is the tips_id used as the map key in both passes.
                            long j3 = cursorQuery3.getLong(0);
                            if (!longSparseArray2.containsKey(j3)) {
                                longSparseArray2.put(j3, new ArrayList());
                            }
                        }
                        cursorQuery3.moveToPosition(-1);
                        this.database.loadCities(longSparseArray2);
                        ArrayList arrayList3 = new ArrayList(cursorQuery3.getCount());
                        while (cursorQuery3.moveToNext()) {
                            // Column 8 goes to TripWithDestination as its third argument,
                            // alongside the entity and its city list.
                            int i8 = cursorQuery3.getInt(8);
                            long j4 = cursorQuery3.getLong(0);
                            String string5 = cursorQuery3.getString(1);
                            long j5 = cursorQuery3.getLong(2);
                            String string6 = cursorQuery3.isNull(3) ? null : cursorQuery3.getString(3);
                            int i9 = cursorQuery3.getInt(4);
                            int i10 = cursorQuery3.getInt(5);
                            String string7 = cursorQuery3.getString(6);
                            // The constructor receives columns in the order 0, 1, 4, 3, 6, 2, 5.
                            // This matches the name-based cases only if columns 4, 3, 6, 2 and 5
                            // hold days, cover_url, uid, create_time and t_delete.
                            TripTipsEntity tripTipsEntity2 = new TripTipsEntity(j4, string5, i9, string6, string7, j5, i10);
                            // Looked up again by column 0, which gives the list stored under that
                            // id after loadCities ran.
                            ArrayList arrayList4 = (ArrayList) longSparseArray2.get(cursorQuery3.getLong(0));
                            TripWithDestination tripWithDestination = new TripWithDestination(tripTipsEntity2, arrayList4, i8);
                            arrayList3.add(tripWithDestination);
                        }
                        // As in kind 0, success is marked only after all rows are built.
                        roomDatabase4.setTransactionSuccessful();
                        cursorQuery3.close();
                        this.query.release();
                        return arrayList3;
                    } catch (Throwable th5) {
                        cursorQuery3.close();
                        this.query.release();
                        throw th5;
                    }
                } finally {
                    roomDatabase4.endTransaction();
                }
            // Every kind above 3, and any negative kind, takes this branch.
            default:
                RoomDatabase roomDatabase5 = this.database.database;
                roomDatabase5.beginTransaction();
                try {
                    Cursor cursorQuery2 = DBUtil.query(roomDatabase5, this.query, true, null);
                    try {
                        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "tips_id");
                        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "name");
                        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "days");
                        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "cover_url");
                        int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "uid");
                        int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "create_time");
                        int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "t_delete");
                        LongSparseArray longSparseArray3 = new LongSparseArray();
                        // Ids from all rows are collected and passed to loadCities, even though
                        // only the first row becomes a result.
                        while (cursorQuery2.moveToNext()) {
                            long j6 = cursorQuery2.getLong(columnIndexOrThrow22);
                            if (!longSparseArray3.containsKey(j6)) {
                                longSparseArray3.put(j6, new ArrayList());
                            }
                        }
                        cursorQuery2.moveToPosition(-1);
                        this.database.loadCities(longSparseArray3);
                        TripWithDestinationCity tripWithDestinationCity3 = null;
                        // moveToFirst both rewinds and selects the first row; an empty result
                        // gives null after loadCities has run on an empty map.
                        if (cursorQuery2.moveToFirst()) {
                            // The city list is taken from the map under the first row's tips_id.
                            tripWithDestinationCity3 = new TripWithDestinationCity(new TripTipsEntity(cursorQuery2.getLong(columnIndexOrThrow22), cursorQuery2.getString(columnIndexOrThrow23), cursorQuery2.getInt(columnIndexOrThrow24), cursorQuery2.isNull(columnIndexOrThrow25) ? null : cursorQuery2.getString(columnIndexOrThrow25), cursorQuery2.getString(columnIndexOrThrow26), cursorQuery2.getLong(columnIndexOrThrow27), cursorQuery2.getInt(columnIndexOrThrow28)), (ArrayList) longSparseArray3.get(cursorQuery2.getLong(columnIndexOrThrow22)));
                        }
                        // Success is marked even when null is returned, so an empty result still
                        // ends the transaction with a commit.
                        roomDatabase5.setTransactionSuccessful();
                        cursorQuery2.close();
                        this.query.release();
                        return tripWithDestinationCity3;
                    } catch (Throwable th4) {
                        cursorQuery2.close();
                        this.query.release();
                        throw th4;
                    }
                } finally {
                    roomDatabase5.endTransaction();
                }
        }
    }
}
