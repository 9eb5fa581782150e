/*
 * Performs a single travel-note write through a TravelNoteDaoImpl inside a transaction on its
 * database field. The insert branch yields the new row id as a Long. The delete branch yields Unit
 * and discards the adapter's result.
 */
package app.report;

import androidx.room.RoomDatabase;

import com.seldevex.datasource.local.entities.TravelNoteEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TravelNoteWriteCallable implements Callable {
    // 0 inserts the entity, any other value deletes it
    public final int kind;
    public final TravelNoteDaoImpl holder;
    public final TravelNoteEntity entity;

    public TravelNoteWriteCallable(TravelNoteDaoImpl travelNoteDaoImpl, TravelNoteEntity travelNoteEntity, int kind) {
        this.kind = kind;
        this.holder = travelNoteDaoImpl;
        this.entity = travelNoteEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase roomDatabase = this.holder.database;
                roomDatabase.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the work back.
                    long insertAndReturnId = this.holder.insertAdapter.insertAndReturnId(this.entity);
                    roomDatabase.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            default: {
                RoomDatabase roomDatabase = this.holder.database;
                roomDatabase.beginTransaction();
                try {
                    // handle's return is ignored, so a delete that matched no row looks the same
                    // to the caller as one that did.
                    this.holder.deleteAdapter.handle(this.entity);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                // Returned after finally, so only when the transaction ended without an exception.
                return Unit.INSTANCE;
            }
        }
    }
}
