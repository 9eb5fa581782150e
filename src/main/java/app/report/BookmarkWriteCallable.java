/*
 * Runs one bookmark write on the database held by a BookmarkDaoImpl, using either the DAO's insert
 * adapter or its delete adapter depending on kind. Each branch wraps the adapter call in a
 * transaction and boxes the adapter's result, so whoever runs the Callable gets it as the return
 * value.
 */
package app.report;

import androidx.room.RoomDatabase;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.BookmarkEntity;

import java.util.concurrent.Callable;

import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;

public final class BookmarkWriteCallable implements Callable {
    // 0 inserts the entity, any other value deletes it
    public final int kind;
    public final BookmarkDaoImpl dao;
    public final BookmarkEntity entity;

    public BookmarkWriteCallable(BookmarkDaoImpl bookmarkDao_Impl, BookmarkEntity bookmarkEntity, int kind) {
        this.kind = kind;
        this.dao = bookmarkDao_Impl;
        this.entity = bookmarkEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase roomDatabase = this.dao.database;
                roomDatabase.beginTransaction();
                try {
                    // Returns the new row id as a Long. setTransactionSuccessful is reached only
                    // when the insert does not throw, and otherwise endTransaction in finally
                    // rolls the work back.
                    long insertAndReturnId = this.dao.insertAdapter.insertAndReturnId(this.entity);
                    roomDatabase.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            default: {
                RoomDatabase roomDatabase = this.dao.database;
                roomDatabase.beginTransaction();
                try {
                    // The adapter's int result is returned boxed as an Integer. The finally block
                    // ends the transaction before the value leaves call().
                    int handle = this.dao.deleteAdapter.handle(this.entity);
                    roomDatabase.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
    }
}
