/*
 * Inserts, deletes or updates one LocationLogEntity through the adapters of the owning
 * LocationLogDaoImpl, each inside its own transaction, as a Callable. Kind 0 inserts and returns
 * the Long from insertAndReturnId. Kind 1 calls deleteAdapter.handle, any other kind calls
 * updateAdapter.handle, and both return that int boxed as Integer.
 */
package app.report;

import com.seldevex.datasource.local.AppDatabase_Impl;

import java.util.concurrent.Callable;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;
import app.entity.LocationLogEntity;

public final class TransactionTask implements Callable {
    public final LocationLogEntity item;
    public final int kind;
    public final LocationLogDaoImpl owner;

    public TransactionTask(LocationLogDaoImpl primitiveRegistry, LocationLogEntity locationLogEntity, int kind) {
        this.kind = kind;
        this.owner = primitiveRegistry;
        this.item = locationLogEntity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = this.owner.database;
                appDatabase_Impl.beginTransaction();

                try {
                    // The result is taken inside the transaction but reaches the caller only after
                    // endTransaction in finally has run. If the adapter throws, the success mark
                    // is skipped and the transaction rolls back.
                    Long insertAndReturnId = this.owner.insertAdapter.insertAndReturnId(this.item);
                    appDatabase_Impl.setTransactionSuccessful();

                    return insertAndReturnId;
                } finally {
                    appDatabase_Impl.endTransaction();
                }
            case 1:
                AppDatabase_Impl appDatabase_Impl2 = this.owner.database;
                appDatabase_Impl2.beginTransaction();
                try {
                    int handle = this.owner.deleteAdapter.handle(this.item);
                    appDatabase_Impl2.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    appDatabase_Impl2.endTransaction();
                }
            // Any kind other than 0 and 1 updates, so an unexpected kind writes rather than
            // failing.
            default:
                AppDatabase_Impl appDatabase_Impl3 = this.owner.database;
                appDatabase_Impl3.beginTransaction();
                try {
                    int handle2 = this.owner.updateAdapter.handle(this.item);
                    appDatabase_Impl3.setTransactionSuccessful();
                    return Integer.valueOf(handle2);
                } finally {
                    appDatabase_Impl3.endTransaction();
                }
        }
    }
}
