/*
 * Reads and writes the one diary row per day in t_diary through the app's Room database. save
 * upserts an entity inside a transaction and returns its row id. getDiary binds a note id into a
 * select, maps the first row to a DiaryEntity and decodes its JSON content through the converter.
 * The converter is fetched lazily from the database, cached, and handed to the adapters through
 * diaryConverters.
 */
package app.entity;

import android.database.Cursor;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.DiaryEntity;

import app.report.EntityInsertAdapter;
import app.report.EntityUpdateAdapter;

/**
 * Room implementation of {@link DiaryDao}. DiaryUpsertAction and DiaryByNoteQuery run the same
 * work as coroutines through these fields; EntityInsertAdapter and EntityUpdateAdapter (table 1)
 * bind the content through {@link #diaryConverters()}.
 */
public final class DiaryDaoImpl implements DiaryDao {
    public final AppDatabase_Impl database;
    // INSERT INTO t_diary, falling back to UPDATE t_diary when the id exists
    public final EntityUpsertionAdapter<Object> upsertAdapter;
    /**
     * Null until the first getConverter call; read and set only under this object's lock.
     */
    private DateConverters converter;

    public DiaryDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.upsertAdapter = new EntityUpsertionAdapter<>(new EntityInsertAdapter(this, database, 1),
                new EntityUpdateAdapter(this, database, 1));
    }

    /**
     * The provided converter, looked up from the database once and then cached.
     */
    public synchronized DateConverters getConverter() {
        // The database is asked once per DAO; synchronized makes concurrent first calls see one
        // assignment.
        if (converter == null) {
            converter = database.getTypeConverter(DateConverters.class);
        }
        return converter;
    }

    public DateConverters diaryConverters() {
        return getConverter();
    }

    @Override
    public long save(DiaryEntity entity) {
        // Blocking call: Room rejects it when a suspending transaction is open on this thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long rowId = upsertAdapter.upsertAndReturnId(entity);
            // Without this mark, endTransaction rolls the upsert back, as happens when
            // upsertAndReturnId throws.
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public DiaryEntity getDiary(long noteId) {
        // Acquired from Room's shared pool with one bind slot; released in finally so it can be
        // reused.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from t_diary where note_id=?", 1);
        query.bindLong(1, noteId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int noteIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "note_id");
            int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int uidIdx = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int contentIdx = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "create_date");
            // No row for noteId gives null; with several rows only the first is read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            String contentJson = cursor.isNull(contentIdx) ? null : cursor.getString(contentIdx);
            DiaryContent content = getConverter().jsonToDiary(contentJson);
            // A NULL content column decodes to null and throws here, because DiaryEntity needs
            // content.
            if (content == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.seldevex.datasource.local.entities.DiaryContent', but it was NULL.");
            }
            return new DiaryEntity(cursor.getLong(idIdx), cursor.getLong(noteIdIdx), cursor.getString(nameIdx),
                    cursor.getString(uidIdx), content, cursor.getLong(dateIdx));
        } finally {
            // The cursor closes before the query goes back to the pool, on every path, including
            // the null return and the throw.
            cursor.close();
            query.release();
        }
    }
}
