package androidx.sqlite.db.framework;

import kotlin.jvm.functions.Function4;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

/** Cursor factory that dispatches to one of two query paths, chosen by {@code a}. */
public final class a_2 implements SQLiteDatabase.CursorFactory {
    /**
     * A value of 0 expects b to be a SupportSQLiteQuery, and any other value expects a
     * QuadFunction. A mismatch throws ClassCastException when a cursor is requested.
     */
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return queryCursor((SupportSQLiteQuery) obj, sQLiteCursorDriver, str, sQLiteQuery);
            default:
                return (Cursor) ((Function4) obj).invoke(sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }

    /** Binds the query's arguments to the compiled statement and opens a cursor over it. */
    private static Cursor queryCursor(SupportSQLiteQuery query, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
        query.bindTo(new FrameworkSQLiteProgram(sqliteQuery));
        return new SQLiteCursor(driver, editTable, sqliteQuery);
    }
}
