/*
 * Rewrites t_url on t_image rows matched by one string, using one of the pooled statements held by
 * the owning ImageDao, as a Callable returning Kotlin's Unit. Per the SQL noted in ImageDao, key
 * fills the new t_url, and value is matched against t_image_original_url for kind 0 or against
 * t_image_url otherwise.
 */
package app.report;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldevex.datasource.local.AppDatabase_Impl;

import java.util.concurrent.Callable;

import app.backup.TripSqlStatements;
import kotlin.Unit;

/**
 * Executes a shared two-parameter statement held by the owner with key and value, inside a
 * transaction. Kind 0 uses updateDao; any other kind uses imageUrlUpdateDao.
 */
public final class StatementUpdateTask implements Callable {
    /**
     * Bound to parameter 1, the t_url=? slot, so it is the value written.
     */
    public final String key;
    public final int kind;
    public final ImageDao owner;
    /**
     * Bound to parameter 2, the where slot, so it selects the rows; rows that do not match are
     * left untouched.
     */
    public final String value;

    public StatementUpdateTask(ImageDao imageDao, String key, String value, int kind) {
        this.kind = kind;
        this.owner = imageDao;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                TripSqlStatements tripSqlStatements = (TripSqlStatements) this.owner.updateDao;
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.owner.database;
                // The statement is acquired and bound before the transaction opens. The outer
                // finally hands it back through release even when the update or the transaction
                // throws.
                SupportSQLiteStatement acquire = tripSqlStatements.acquire();
                acquire.bindString(1, this.key);
                acquire.bindString(2, this.value);
                try {
                    appDatabase_Impl.beginTransaction();
                    try {
                        // The affected-row count from executeUpdateDelete is discarded; callers
                        // get Unit whether zero or many rows changed.
                        acquire.executeUpdateDelete();
                        appDatabase_Impl.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase_Impl.endTransaction();
                    }
                } finally {
                    tripSqlStatements.release(acquire);
                }
            default:
                TripSqlStatements tripSqlStatements2 = (TripSqlStatements) this.owner.imageUrlUpdateDao;
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) this.owner.database;
                SupportSQLiteStatement acquire2 = tripSqlStatements2.acquire();
                acquire2.bindString(1, this.key);
                acquire2.bindString(2, this.value);
                try {
                    appDatabase_Impl2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        appDatabase_Impl2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase_Impl2.endTransaction();
                    }
                } finally {
                    tripSqlStatements2.release(acquire2);
                }
        }
    }
}
