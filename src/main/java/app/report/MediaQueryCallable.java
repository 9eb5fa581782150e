/*
 * Runs a prepared Room query against the DAO's database on the calling thread and turns the
 * resulting cursor into a Java value, with the integer `type` picking the result shape. The shapes
 * are a list of ImageEntity rows, a single ImageEntity or null, an Integer taken from the first
 * column of the first row, or a list of strings from the first column. Several image-list and
 * single-image paths wrap the read in a database transaction that is marked successful only after
 * every row is mapped. The other paths read without a transaction. Every path closes its cursor in
 * a finally block, and all but type 15 also hand the query back through `release()` there.
 */
package app.report;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.entity.ImageEntity;

/**
 * Raw Callable, so `call()` returns Object and the caller must cast to whichever type the chosen
 * `type` produces.
 */
public final class MediaQueryCallable implements Callable {
    /**
     * Selects the read path in `call()`: 0–18 each name a case explicitly, and any other value,
     * including negatives, falls through to the string-list default.
     */
    public final int type;
    /**
     * Only its `__db` field is used, cast to AppDatabase_Impl on every path, so that field must
     * hold an AppDatabase_Impl or the cast throws ClassCastException.
     */
    public final ImageDao dao;
    /**
     * Prepared statement with any arguments already bound; every path reads it, and all but type
     * 15 release it once the cursor is closed.
     */
    public final RoomSQLiteQuery sqliteQuery;

    /**
     * Parameter order is dao, query, type, while the fields are assigned type first; nothing is
     * executed until `call()` runs.
     */
    public MediaQueryCallable(ImageDao imageDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.type = i;
        this.dao = imageDao;
        this.sqliteQuery = roomSQLiteQuery;
    }

    /**
     * Return types by `type`: List<ImageEntity> for 0–4, 7–10 and 14; an ImageEntity or null for
     * 5, 6 and 15; an Integer for 11–13; a List<String> for 16–18 and every other value.
     */
    @Override
    public final Object call() {
        // Dispatch only picks a private method; each helper opens and closes its own cursor, so
        // nothing carries over between cases.
        switch (this.type) {
            case 0:
                return loadImagesInTransactionCase0();
            case 1:
                return loadImagesInTransactionCase1();
            case 2:
                return loadImagesInTransactionCase2();
            case 3:
                return loadImagesInTransactionCase3();
            case 4:
                return loadImagesCase4();
            case 5:
                return loadImageInTransactionCase5();
            case 6:
                return loadImageInTransactionCase6();
            case 7:
                return loadImagesInTransactionCase7();
            case 8:
                return loadImagesInTransactionCase8();
            case 9:
                return loadImagesInTransactionCase9();
            case 10:
                return loadImagesInTransactionCase10();
            case 11:
                return countCase11();
            case 12:
                return countCase12();
            case 13:
                return countCase13();
            case 14:
                return loadImagesCase14();
            case 15:
                return loadImageCase15();
            case 16:
                return loadStringsCase16();
            case 17:
                return loadStringsCase17();
            case 18:
                return loadStringsCase18();
            // Reached for 19 and above and for negative values, which all read strings from column
            // 0 the same way as 16–18.
            default:
                return loadStringsDefault();
        }
    }

    /**
     * Reads every row into an ImageEntity list inside a transaction, so the whole read sees one
     * consistent state of the database.
     */
    private final List<ImageEntity> loadImagesInTransactionCase0() {
        // Resolved on each call rather than stored, so the callable holds only the DAO and the
        // query.
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        // Opened before the cursor so the query and every row fetch run inside it; the outer
        // finally guarantees a matching `endTransaction` even if the query itself throws.
        db.beginTransaction();
        try {
            // The `false` argument asks Room not to copy the cursor into memory and the `null`
            // means no cancellation signal, so rows are read straight from the live cursor.
            Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
            try {
                // All sixteen indexes are looked up by name before any row is read, so a result
                // set missing one of these columns throws here and no partial list is returned.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "t_image_url");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "t_url");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "t_image_original_url");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "t_width");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "t_height");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "t_note_id");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "t_name");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "t_date");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "t_content");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "t_add_time");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "media_type");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "from_type");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "city");
                // Presized to the row count; an empty result gives an empty list, never null.
                ArrayList arrayList = new ArrayList(query.getCount());
                // The cursor starts before the first row, so `moveToNext` both advances and
                // reports when rows run out, and the body sees each row exactly once.
                while (query.moveToNext()) {
                    // Arguments go to the ImageEntity constructor by position, so their order must
                    // match its parameter list; only `t_content` and `city` are checked with
                    // `isNull` and passed as Java null, while the rest are read directly.
                    arrayList.add(new ImageEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getDouble(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
                }
                // Reached only after every row is mapped; if any getter or the constructor throws,
                // the transaction is never marked successful and `endTransaction` rolls it back.
                db.setTransactionSuccessful();
                return arrayList;
            } finally {
                // Closed in the inner finally, which runs before the outer one, so the cursor is
                // gone before the transaction ends.
                query.close();
                // Room puts the released query back into its shared pool, so this instance must
                // not run the query again after this point.
                roomSQLiteQuery.release();
            }
        } finally {
            // Commits if `setTransactionSuccessful` was reached and rolls back otherwise; this
            // runs last on both the normal and the exception path.
            db.endTransaction();
        }
    }

    /**
     * Same transactional full-row read as type 0: every row becomes an ImageEntity, and an empty
     * result gives an empty list.
     */
    private final List<ImageEntity> loadImagesInTransactionCase1() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        db.beginTransaction();
        try {
            Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "t_image_url");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "t_url");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "t_image_original_url");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "t_width");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "t_height");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "t_note_id");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "t_name");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "t_date");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "t_content");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "t_add_time");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "media_type");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "from_type");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "city");
                ArrayList arrayList = new ArrayList(query.getCount());
                // One ImageEntity per row, with `t_content` and `city` turned into null when the
                // column holds SQL NULL.
                while (query.moveToNext()) {
                    arrayList.add(new ImageEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getDouble(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
                }
                // The success mark comes after the loop, so an exception during mapping leaves it
                // unset and the transaction rolls back.
                db.setTransactionSuccessful();
                return arrayList;
            } finally {
                query.close();
                roomSQLiteQuery.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Transactional read of all rows for type 2; the steps match type 0, so a change to the column
     * set has to be repeated in each of these copies.
     */
    private final List<ImageEntity> loadImagesInTransactionCase2() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        db.beginTransaction();
        try {
            Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "t_image_url");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "t_url");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "t_image_original_url");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "t_width");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "t_height");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "t_note_id");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "t_name");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "t_date");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "t_content");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "t_add_time");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "media_type");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "from_type");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "city");
                ArrayList arrayList = new ArrayList(query.getCount());
                // Iterates from the first row to the last; for a three-row result the list ends
                // with three entries in cursor order.
                while (query.moveToNext()) {
                    arrayList.add(new ImageEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getDouble(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
                }
                // Marking success inside the cursor's try means the cursor is still open when the
                // transaction is flagged, and it is closed right after.
                db.setTransactionSuccessful();
                return arrayList;
            } finally {
                query.close();
                roomSQLiteQuery.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Type 3 variant of the transactional list read, with the same sixteen columns and the same
     * null handling.
     */
    private final List<ImageEntity> loadImagesInTransactionCase3() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        db.beginTransaction();
        try {
            Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "t_image_url");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "t_url");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "t_image_original_url");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "t_width");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "t_height");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "t_note_id");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "t_name");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "t_date");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "t_content");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "t_add_time");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "media_type");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "from_type");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "city");
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    arrayList.add(new ImageEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getDouble(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
                }
                // Only the normal path reaches this; a missing column or a failed read skips it
                // and leads to a rollback.
                db.setTransactionSuccessful();
                return arrayList;
            } finally {
                query.close();
                roomSQLiteQuery.release();
            }
        } finally {
            // Always runs after the cursor is closed and the query released, whatever happened
            // inside.
            db.endTransaction();
        }
    }

    /**
     * Same row mapping as type 0 but with no transaction, so each row fetch runs under whatever
     * isolation the database gives a single query.
     */
    private final List<ImageEntity> loadImagesCase4() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        // Runs directly against the database; with no transaction there is no commit or rollback
        // step.
        Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "t_image_url");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "t_url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "t_image_original_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "t_width");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "t_height");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "t_note_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "t_name");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "t_date");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "t_content");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "t_add_time");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "media_type");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "from_type");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "city");
            // The capacity hint comes from the row count; zero rows give an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ImageEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getDouble(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
            }
            // The list is returned before the finally runs, but it holds only Java values, so
            // closing the cursor afterwards does not affect it.
            return arrayList;
        } finally {
            // Cleanup happens on every exit, including when `getColumnIndexOrThrow` throws because
            // a column is missing.
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Reads at most one ImageEntity inside a transaction and returns null when the query yields no
     * rows.
     */
    private final ImageEntity loadImageInTransactionCase5() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        db.beginTransaction();
        try {
            Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "t_image_url");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "t_url");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "t_image_original_url");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "t_width");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "t_height");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "t_note_id");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "t_name");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "t_date");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "t_content");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "t_add_time");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "media_type");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "from_type");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "city");
                // `moveToFirst` returns false on an empty result, so the entity becomes null; when
                // several rows match, only the first is mapped and the rest are ignored.
                ImageEntity imageEntity = query.moveToFirst() ? new ImageEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getDouble(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)) : null;
                // A null result still marks the transaction successful, because an empty read is a
                // normal outcome here.
                db.setTransactionSuccessful();
                return imageEntity;
            } finally {
                query.close();
                roomSQLiteQuery.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Type 6 single-row read in a transaction, with the same null-when-empty rule as type 5.
     */
    private final ImageEntity loadImageInTransactionCase6() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        db.beginTransaction();
        try {
            Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "t_image_url");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "t_url");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "t_image_original_url");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "t_width");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "t_height");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "t_note_id");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "t_name");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "t_date");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "t_content");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "t_add_time");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "media_type");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "from_type");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "city");
                // Only the first row is used; a result with no rows gives null rather than
                // throwing.
                ImageEntity imageEntity = query.moveToFirst() ? new ImageEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getDouble(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)) : null;
                db.setTransactionSuccessful();
                return imageEntity;
            } finally {
                query.close();
                roomSQLiteQuery.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Type 7 transactional list read, mapping all sixteen columns for every row.
     */
    private final List<ImageEntity> loadImagesInTransactionCase7() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        db.beginTransaction();
        try {
            Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "t_image_url");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "t_url");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "t_image_original_url");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "t_width");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "t_height");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "t_note_id");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "t_name");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "t_date");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "t_content");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "t_add_time");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "media_type");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "from_type");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "city");
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    arrayList.add(new ImageEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getDouble(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
                }
                // Set only after the loop finishes, so the transaction commits only a read that
                // completed.
                db.setTransactionSuccessful();
                return arrayList;
            } finally {
                query.close();
                roomSQLiteQuery.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Type 8 transactional list read; an empty result still commits and returns an empty list.
     */
    private final List<ImageEntity> loadImagesInTransactionCase8() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        db.beginTransaction();
        try {
            Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "t_image_url");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "t_url");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "t_image_original_url");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "t_width");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "t_height");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "t_note_id");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "t_name");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "t_date");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "t_content");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "t_add_time");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "media_type");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "from_type");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "city");
                ArrayList arrayList = new ArrayList(query.getCount());
                // Rows are appended in the order the cursor returns them, so any ordering comes
                // from the query's SQL alone.
                while (query.moveToNext()) {
                    arrayList.add(new ImageEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getDouble(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
                }
                db.setTransactionSuccessful();
                return arrayList;
            } finally {
                query.close();
                roomSQLiteQuery.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Type 9 transactional list read, identical in steps and cleanup to type 0.
     */
    private final List<ImageEntity> loadImagesInTransactionCase9() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        db.beginTransaction();
        try {
            Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "t_image_url");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "t_url");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "t_image_original_url");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "t_width");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "t_height");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "t_note_id");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "t_name");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "t_date");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "t_content");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "t_add_time");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "media_type");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "from_type");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "city");
                // A result of zero rows still allocates the list, so callers always get a list
                // they can iterate.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    arrayList.add(new ImageEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getDouble(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
                }
                db.setTransactionSuccessful();
                return arrayList;
            } finally {
                query.close();
                roomSQLiteQuery.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Type 10 transactional list read of all rows into ImageEntity objects.
     */
    private final List<ImageEntity> loadImagesInTransactionCase10() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        db.beginTransaction();
        try {
            Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "t_image_url");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "t_url");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "t_image_original_url");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "t_width");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "t_height");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "t_note_id");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "t_name");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "t_date");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "t_content");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "t_add_time");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "media_type");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "from_type");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "city");
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    arrayList.add(new ImageEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getDouble(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
                }
                // As in the other transactional paths, success is flagged only once the last row
                // has been mapped.
                db.setTransactionSuccessful();
                return arrayList;
            } finally {
                query.close();
                roomSQLiteQuery.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the integer in the first column of the first row, read without a transaction.
     */
    private final Integer countCase11() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
        try {
            // No row gives 0 rather than null; for a single-row result holding 42 the method
            // returns 42, and any later rows or columns are ignored.
            Integer num = query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : Integer.valueOf(0);
            return num;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Type 12 integer read: first column of the first row, or 0 when there is no row.
     */
    private final Integer countCase12() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
        try {
            // Column 0 is read by position, so the query has to put the wanted value first in its
            // select list.
            Integer num = query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : Integer.valueOf(0);
            return num;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Type 13 integer read with the same fallback to 0 on an empty result.
     */
    private final Integer countCase13() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
        try {
            // The value is boxed with `Integer.valueOf`, so `call()` returns an Integer that the
            // caller unboxes.
            Integer num = query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : Integer.valueOf(0);
            return num;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Non-transactional full-row read for type 14, matching type 4 step for step.
     */
    private final List<ImageEntity> loadImagesCase14() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "t_image_url");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "t_url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "t_image_original_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "t_width");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "t_height");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "t_note_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "t_name");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "t_date");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "t_content");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "t_add_time");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "media_type");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "from_type");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "city");
            // Presized from `getCount()`, which makes the cursor count its rows before the loop
            // starts.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ImageEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getDouble(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Single-row read without a transaction; unlike every other path, its finally closes only the
     * cursor and leaves the query unreleased, which `finalize` handles.
     */
    private final ImageEntity loadImageCase15() {
        // The database and query are passed inline instead of through locals, because no later
        // step needs the query here.
        Cursor query = DBUtil.query((AppDatabase_Impl) this.dao.__db, this.sqliteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "t_image_url");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "t_url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "t_image_original_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "t_width");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "t_height");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "t_note_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "t_name");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "t_date");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "t_content");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "t_add_time");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "media_type");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "from_type");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "city");
            // Null when the result has no rows; with several rows only the first is mapped.
            ImageEntity imageEntity = query.moveToFirst() ? new ImageEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getDouble(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16)) : null;
            return imageEntity;
        } finally {
            // Only the cursor is released, so the same instance can call `call()` again and run
            // the same query a second time.
            query.close();
        }
    }

    /**
     * Collects column 0 of every row as a string, in cursor order, without a transaction.
     */
    private final List<String> loadStringsCase16() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Reads by position, so the first selected column supplies every value; for rows
                // "a", "b" the result is ["a", "b"].
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Type 17 string-list read, with the same column-0 rule and an empty list on no rows.
     */
    private final List<String> loadStringsCase17() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Each row adds exactly one element, so the list size equals the row count.
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Type 18 string-list read, identical to types 16 and 17.
     */
    private final List<String> loadStringsCase18() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // No null check is made on column 0, so whatever `getString` returns for a row is
                // added as is.
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Handles every `type` not matched above, reading column 0 of each row into a string list.
     */
    private final List<String> loadStringsDefault() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        Cursor query = DBUtil.query(db, roomSQLiteQuery, false, null);
        try {
            // Presized from the row count like the other list paths; an empty result gives an
            // empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    // Case 15 keeps its query for repeated runs and releases it only here.
    @Override
    public void finalize() throws Throwable {
        // Only type 15 skipped `release()` in its read path, so only that case releases here;
        // every other type already released its query after each call.
        switch (this.type) {
            case 15:
                this.sqliteQuery.release();
                return;
            default:
                // Other types have nothing left to release and defer to the superclass finalizer.
                super.finalize();
                return;
        }
    }
}
