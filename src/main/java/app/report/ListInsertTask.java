/*
 * Writes a list of image rows into the database in one transaction, as a Callable whose result is
 * Kotlin's Unit. The kind picks the adapter of the owning ImageDao: 0 uses insertDao and every
 * other value uses upsertDao. Both branches run the same sequence: begin, write the whole list,
 * mark successful, end.
 */
package app.report;

import com.seldevex.datasource.local.AppDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

import app.data.room.MultiEntityInsertAdapter;
import kotlin.Unit;

public final class ListInsertTask implements Callable {
    public final List items;
    public final int kind;
    public final ImageDao owner;

    public ListInsertTask(ImageDao imageDao, List list, int kind) {
        this.kind = kind;
        this.owner = imageDao;
        this.items = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.owner.database;
                appDatabase_Impl.beginTransaction();
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls back, so no item of the list is kept.
                try {
                    ((MultiEntityInsertAdapter) this.owner.insertDao).insert(this.items);
                    appDatabase_Impl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl.endTransaction();
                }
            // Any kind other than 0, not only 1, lands here and replaces rather than aborts on
            // conflicting rows.
            default:
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) this.owner.database;
                appDatabase_Impl2.beginTransaction();
                try {
                    ((MultiEntityInsertAdapter) this.owner.upsertDao).insert(this.items);
                    appDatabase_Impl2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl2.endTransaction();
                }
        }
    }
}
