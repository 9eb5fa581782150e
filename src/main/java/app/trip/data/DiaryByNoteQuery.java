/*
 * Coroutine body that loads the diary for one note id from t_diary and returns it as a
 * DiaryEntity, or null when no row matches. create makes a copy bound to the given scope, and
 * invoke runs that copy's invokeSuspend directly. The query, cursor reading and JSON decoding all
 * run synchronously inside invokeSuspend, with no suspension point.
 */
package app.trip.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.codec.JsonCodec;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.entity.DiaryContent;
import app.entity.DiaryDaoImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.outline.HtmlUtilsKt;
import kotlin.ResultKt;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.DiaryEntity;

import kotlin.coroutines.Continuation;

public final class DiaryByNoteQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * The note id to look up; create copies it into each new instance.
     */
    public final long noteId;
    public final ScheduleDaoHolder dao;

    public DiaryByNoteQuery(Continuation continuation, ScheduleDaoHolder owner, long noteId) {
        super(2, continuation);
        this.dao = owner;
        this.noteId = noteId;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        ScheduleDaoHolder handler = this.dao;
        DiaryByNoteQuery query = new DiaryByNoteQuery(completion, handler, noteId);
        query.scope = receiver;
        return query;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DiaryByNoteQuery) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object unitValue) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(unitValue);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // The DAO is fetched from the holder on each run, not cached in this object.
        DiaryDaoImpl dispatcher = this.dao.getDao();
        long noteId = this.noteId;
        DiaryDaoImpl taskDispatcher = dispatcher;
        taskDispatcher.getClass();
        // The query has one placeholder, so it is acquired with one argument slot and bound at
        // index 1 with the note id.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from t_diary where note_id=?", 1);
        sql.bindLong(1, noteId);
        RoomDatabase database = taskDispatcher.database;
        // Throws if a suspending transaction is in progress, before the query runs.
        database.assertNotSuspendingTransaction();
        // The false argument means the cursor is not copied into memory, and no cancellation
        // signal is passed.
        Cursor cursor = DBUtil.query(database, sql, false, null);

        DiaryContent contentObj = null;

        try {
            // Columns are looked up by name and any missing column throws, so a schema change
            // surfaces as an error rather than as misread data.
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int noteIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "note_id");
            int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int uidIdx = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int contentIdx = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "create_date");

            // Only the first row is read; further rows with the same note id are ignored. With no
            // rows the method returns null, and finally still closes the cursor and releases the
            // query.
            if (!cursor.moveToFirst()) {
                return null;
            }

            long id = cursor.getLong(idIdx);
            long nId = cursor.getLong(noteIdIdx);
            String name = cursor.getString(nameIdx);
            String uid = cursor.getString(uidIdx);

            String contentJson = null;
            // A SQL NULL in content leaves contentJson null, which ends in the exception below.
            if (!cursor.isNull(contentIdx)) {
                contentJson = cursor.getString(contentIdx);
            }

            // Null check on the DAO's type converter
            taskDispatcher.getConverter().getClass();

            if (contentJson != null) {
                // The content column holds JSON that the shared codec decodes into DiaryContent.
                JsonCodec codec = (JsonCodec) HtmlUtilsKt.lazyHtmlHelper.getValue();
                codec.getClass();
                contentObj = (DiaryContent) codec.decode(contentJson, DiaryContent.Companion.serializer());
            }

            // Both a NULL column and a decode that yields null throw IllegalStateException, since
            // the entity requires content.
            if (contentObj == null) {
                String typeName = "com.seldevex.datasource.local.entities.DiaryContent";
                String msg = "Expected NON-NULL '" + typeName + "', but it was NULL.";
                throw new IllegalStateException(msg);
            }

            long date = cursor.getLong(dateIdx);
            // Builds the entity in column order: id, note id, name, uid, decoded content, creation
            // date.
            return new DiaryEntity(id, nId, name, uid, contentObj, date);

        } finally {
            // Runs on every exit, including the null return and thrown exceptions. The cursor is
            // closed before the query object is released back to Room.
            cursor.close();
            sql.release();
        }
    }
}
