package app.report;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;

import app.data.room.MultiEntityInsertAdapter;
import app.backup.TripSqlStatements;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Room implementation of the image DAO (t_image). MediaQueryCallable, ListInsertTask,
 * NoteIdUpdateTask, StatementUpdateTask and DaoCallable kind 25 do the work through these fields;
 * __db, database and db are the same database.
 */
public final class ImageDao {
    public final AppDatabase_Impl __db;
    public final AppDatabase_Impl database;
    public final AppDatabase_Impl db;
    // INSERT OR ABORT INTO t_image
    public final MultiEntityInsertAdapter insertDao;
    // INSERT OR REPLACE INTO t_image
    public final MultiEntityInsertAdapter upsertDao;
    // update t_image set t_url=? where t_image_original_url =?
    public final TripSqlStatements updateDao;
    // update t_image set t_url=? where t_image_url =?
    public final TripSqlStatements imageUrlUpdateDao;

    public ImageDao(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.database = appDatabase_Impl;
        this.db = appDatabase_Impl;

        this.insertDao = new MultiEntityInsertAdapter(appDatabase_Impl, 17);
        this.upsertDao = new MultiEntityInsertAdapter(appDatabase_Impl, 18);
        // built but not kept
        new TripSqlStatements(appDatabase_Impl, 15);
        this.updateDao = new TripSqlStatements(appDatabase_Impl, 16);
        this.imageUrlUpdateDao = new TripSqlStatements(appDatabase_Impl, 17);
    }

    public Object findByOriginalUrl(String str, ContinuationImpl continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from t_image where t_image_original_url=?", 1);
        acquire.bindString(1, str);
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        MediaQueryCallable mediaQueryCallable = new MediaQueryCallable(this, acquire, 6);

        AppDatabase_Impl appDatabase_Impl = this.database;

        // true runs the callable inside a transaction; the cancellation signal lets cancelling the
        // coroutine abort the running query.
        return CoroutinesRoom.execute(appDatabase_Impl, true, createCancellationSignal, mediaQueryCallable, continuation);
    }

    /** The days (yyyy-MM-dd, local time) that have located images, newest first. */
    public Object getDateList(kotlin.coroutines.Continuation<? super java.util.List<String>> continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select strftime('%Y-%m-%d',t_date/1000, 'unixepoch', 'localtime') as dateStr from t_image where latitude!=0 and longitude!=0 and t_date>0 group by dateStr order by t_date desc", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new MediaQueryCallable(this, acquire, 16), continuation);
    }
}
