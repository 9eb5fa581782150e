/*
 * Runs a prepared Room query on the check dao's database and maps the cursor rows to entities,
 * with the mode choosing the result's shape. Mode 0 reads check list type rows and pairs each with
 * the check items grouped under its catId, all inside one transaction, returning ItemWithChildList
 * objects. Other modes read template rows into CheckListTemplateEntity objects. Every branch
 * closes the cursor and releases the query in a finally block, so after call() the query is handed
 * back to Room and should not be used again.
 */
package app.report;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.entities.CheckItemEntity;
import com.seldevex.datasource.local.entities.CheckListTemplateEntity;
import com.seldevex.datasource.local.entities.CheckListTypeEntity;
import com.seldevex.datasource.local.entities.ItemWithChildList;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CheckListQueryCallable implements Callable {

    /* 0 loads check list types with their items, any other value loads templates */
    public final int mode;

    public final CheckDaoImpl dao;

    public final RoomSQLiteQuery query;

    public CheckListQueryCallable(CheckDaoImpl checkDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.mode = i;
        this.dao = checkDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ArrayList arrayList;
        switch (this.mode) {
            case 0:
                CheckDaoImpl checkDaoImpl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                RoomDatabase roomDatabase = checkDaoImpl.__db;
                // One transaction spans both the main query and the relationship fetch below, so
                // types and their items come from the same database state.
                roomDatabase.beginTransaction();
                try {
                    Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, true, null);
                    try {
                        // Indices are looked up once before the loops, and getColumnIndexOrThrow
                        // throws if the query's result lacks any of these columns.
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "catId");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "cat");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "uid");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "color");
                        LongSparseArray<ArrayList<CheckItemEntity>> longSparseArray = new LongSparseArray<>();
                        // First pass: one empty list per distinct catId goes into the map, so
                        // duplicates share a key; rows with catId 7, 7 and 9 leave two keys, 7 and
                        // 9.
                        while (query.moveToNext()) {
                            long j = query.getLong(columnIndexOrThrow3);
                            if (!longSparseArray.containsKey(j)) {
                                longSparseArray.put(j, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the second loop's moveToNext starts
                        // again at row 0; without it the second pass would read nothing.
                        query.moveToPosition(-1);
                        // The map, keyed by every catId in the result, goes to the dao's
                        // relationship fetch before any row is built, so each row gets whatever
                        // list the fetch left under its key.
                        checkDaoImpl.__fetchRelationshipcheckItemsAscomSeldevexDatasourceLocalEntitiesCheckItemEntity(longSparseArray);
                        ArrayList arrayList2 = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            CheckListTypeEntity checkListTypeEntity = new CheckListTypeEntity(query.getLong(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6));
                            // Rows with the same catId receive the same list object; in the 7, 7,
                            // 9 example the first two pairs share one list.
                            ArrayList<CheckItemEntity> arrayList3 = longSparseArray.get(query.getLong(columnIndexOrThrow3));
                            arrayList2.add(new ItemWithChildList(checkListTypeEntity, arrayList3));
                        }
                        // Reached only after every row is built; if a read or constructor throws,
                        // the transaction ends without being marked successful.
                        roomDatabase.setTransactionSuccessful();
                        return arrayList2;
                    } finally {
                        query.close();
                        roomSQLiteQuery.release();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                CheckDaoImpl checkDaoImpl2 = this.dao;
                // Template reads open no transaction and pass false as the third argument, where
                // the mode 0 read passes true.
                Cursor query2 = DBUtil.query(checkDaoImpl2.__db, this.query, false, null);
                try {
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "temp_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "temp_name");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "uid");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "content");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "create_date");
                    // Sized from the row count; an empty result returns an empty list, never null.
                    arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList.add(new CheckListTemplateEntity(query2.getLong(columnIndexOrThrow9), query2.getString(columnIndexOrThrow10), query2.getString(columnIndexOrThrow11), query2.getString(columnIndexOrThrow12), query2.getLong(columnIndexOrThrow13)));
                    }
                    return arrayList;
                } finally {
                    query2.close();
                    this.query.release();
                }
            default:
                CheckDaoImpl checkDaoImpl3 = this.dao;
                // Same columns and mapping as mode 1, so every mode other than 0 and 1, negative
                // values included, also returns template rows.
                Cursor query3 = DBUtil.query(checkDaoImpl3.__db, this.query, false, null);
                try {
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query3, "temp_id");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query3, "temp_name");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query3, "uid");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query3, "content");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query3, "create_date");
                    arrayList = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        arrayList.add(new CheckListTemplateEntity(query3.getLong(columnIndexOrThrow14), query3.getString(columnIndexOrThrow15), query3.getString(columnIndexOrThrow16), query3.getString(columnIndexOrThrow17), query3.getLong(columnIndexOrThrow18)));
                    }
                    return arrayList;
                } finally {
                    query3.close();
                    this.query.release();
                }
        }
    }
}
