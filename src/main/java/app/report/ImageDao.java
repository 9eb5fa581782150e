package app.report;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;

import app.data.room.MultiEntityInsertAdapter;
import app.backup.TripSqlStatements;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.collections.CollectionsKt;

/**
 * Fields hold different types depending on which constructor built the instance, and every method
 * casts them; only call methods that match that constructor.
 */
public final class ImageDao implements x7.m_2 {
    public Object database;
    public final Object insertDao;
    public final Object updateDao;
    public final Object deleteDao;
    public Object upsertDao;

    public ImageDao() {
        this.insertDao = new ArrayList();
        this.updateDao = new ArrayList();
        this.deleteDao = new ArrayList();
    }

    /**
     * database and insertDao refer to the same delegate here, which i(), j(), k(), l(), m() and
     * n() cast to x7.d_2.
     */
    public ImageDao(x7.d_2 delegate, x7.d_2 target, E7.f name, ArrayList elements) {
        this.insertDao = delegate;
        this.upsertDao = target;
        this.updateDao = name;
        this.deleteDao = elements;
        this.database = delegate;
    }

    /**
     * Only instances built here serve findByOriginalUrl and the task classes, which cast database
     * to AppDatabase_Impl.
     */
    public ImageDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;

        this.insertDao = new MultiEntityInsertAdapter(appDatabase_Impl, 17);
        this.upsertDao = new MultiEntityInsertAdapter(appDatabase_Impl, 18);
        // built but not kept
        new TripSqlStatements(appDatabase_Impl, 15);
        this.updateDao = new TripSqlStatements(appDatabase_Impl, 16);
        this.deleteDao = new TripSqlStatements(appDatabase_Impl, 17);
    }

    public ImageDao(I.a_2 source, I.b asType, I.b asTypes, I.b instantiateParameterized, I.b instantiateRaw) {
        this.database = source;
        this.insertDao = asType;
        this.upsertDao = asTypes;
        this.updateDao = instantiateParameterized;
        this.deleteDao = instantiateRaw;
    }

    public Object findByOriginalUrl(String str, ContinuationImpl continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from t_image where t_image_original_url=?", 1);
        acquire.bindString(1, str);
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        MediaQueryCallable mediaQueryCallable = new MediaQueryCallable(this, acquire, 6);

        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;

        // true runs the callable inside a transaction; the cancellation signal lets cancelling the
        // coroutine abort the running query.
        return CoroutinesRoom.execute(appDatabase_Impl, true, createCancellationSignal, mediaQueryCallable, continuation);
    }

    @Override
    public void i() {
        ((x7.d_2) this.insertDao).i();
        // Runs after insertDao.i(); the value built from deleteDao is stored under the name from
        // updateDao in the map held by upsertDao.
        J7.a_2 value = new J7.a_2((h7.b) CollectionsKt.single((ArrayList) this.deleteDao));
        E7.f name = (E7.f) this.updateDao;
        ((HashMap) ((x7.d_2) this.upsertDao).c).put(name, value);
    }

    @Override
    public x7.m_2 j(E7.b arrayContent, E7.f nameResolver) {
        return ((x7.d_2) this.database).j(arrayContent, nameResolver);
    }

    @Override
    public x7.n_2 k(E7.f name) {
        return ((x7.d_2) this.database).k(name);
    }

    @Override
    public void l(E7.f name, Object stateFlags) {
        ((x7.d_2) this.database).l(name, stateFlags);
    }

    @Override
    public void m(E7.f name, J7.f value) {
        ((x7.d_2) this.database).m(name, value);
    }

    @Override
    public void n(E7.f functionClassFqName, E7.b classId, E7.f name) {
        ((x7.d_2) this.database).n(functionClassFqName, classId, name);
    }
}
