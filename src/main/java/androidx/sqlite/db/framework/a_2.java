package androidx.sqlite.db.framework;

import functions.QuadFunction;

import android.database.Cursor;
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
                return FrameworkSQLiteDatabase.a((SupportSQLiteQuery) obj, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
            default:
                return FrameworkSQLiteDatabase.c((QuadFunction) obj, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
