package app.data.room;

import androidx.room.RoomDatabase;

import com.seldevex.app.todo.TodoEntity;

import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {
    public final TodoAdapters dao;
    public final TodoEntity entity;
    public final int kind;

    public TransactionCallable(TodoAdapters dao, TodoEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                TodoAdapters todoAdapters = this.dao;
                RoomDatabase roomDatabase = todoAdapters.database;
                roomDatabase.beginTransaction();
                try {
                    Long id = todoAdapters.insertAdapter.insertAndReturnId(this.entity);
                    roomDatabase.setTransactionSuccessful();
                    // The id is returned after setTransactionSuccessful, but the finally block
                    // still ends the transaction before the caller receives it.
                    return id;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            case 1: {
                TodoAdapters todoAdapters = this.dao;
                RoomDatabase roomDatabase = todoAdapters.database;
                roomDatabase.beginTransaction();
                try {
                    // handle() returns how many rows the delete removed; this is zero when no row
                    // has that id, and the transaction still commits.
                    int handle = todoAdapters.deleteAdapter.handle(this.entity);
                    roomDatabase.setTransactionSuccessful();
                    return handle;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            default: {
                TodoAdapters todoAdapters = this.dao;
                RoomDatabase roomDatabase = todoAdapters.database;
                roomDatabase.beginTransaction();
                try {
                    // The update count is boxed to Integer because call() returns Object.
                    int handle = todoAdapters.updateAdapter.handle(this.entity);
                    roomDatabase.setTransactionSuccessful();
                    return handle;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
    }
}
