/*
 * Sets t_note_id to one value on every t_image row whose id is in a given list, as a Callable
 * returning Kotlin's Unit. call builds the SQL with one placeholder per id, compiles a fresh
 * statement, binds the note id and then the ids, and runs the update inside a transaction.
 */
package app.report;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldevex.datasource.local.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class NoteIdUpdateTask implements Callable {
    /**
     * Holds the t_image row ids matched by the IN clause; each element is unboxed when bound, so a
     * null element throws.
     */
    public final ArrayList noteIds;
    public final int noteId;
    public final ImageDao owner;

    public NoteIdUpdateTask(ImageDao imageDao, ArrayList arrayList, int noteId) {
        this.owner = imageDao;
        this.noteIds = arrayList;
        this.noteId = noteId;
    }

    @Override
    public final Object call() {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("update t_image set t_note_id ");
        newStringBuilder.append("=");
        newStringBuilder.append("?");
        newStringBuilder.append(" where id IN (");
        // With three ids the SQL reads update t_image set t_note_id =? where id IN (?,?,?), so
        // parameter 1 is the note id and parameters 2 to 4 the ids. The placeholder count comes
        // from size(), so the list must not change before the binding loop.
        StringUtil.appendPlaceholders(newStringBuilder, this.noteIds.size());
        newStringBuilder.append(")");

        SupportSQLiteStatement compileStatement = ((AppDatabase_Impl) this.owner.database).compileStatement(newStringBuilder.toString());
        compileStatement.bindLong(1, this.noteId);
        Iterator<Integer> it = this.noteIds.iterator();

        // ids are bound after the note id, starting at index 2
        int index = 2;
        while (it.hasNext()) {

            compileStatement.bindLong(index, it.next().intValue());
            index++;
        }

        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.owner.database;
        appDatabase_Impl.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            appDatabase_Impl.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }
}
