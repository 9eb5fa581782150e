package app.engine

import app.storage.StoreMap
import database.Database
import database.DocumentStore
import operations.RepositoryOperations
import java.util.concurrent.locks.Lock

/**
 * A named repository of a document database: its backing map, the locks shared by every repository
 * of that name, and its operations. Closing it closes the backing map and its notifier.
 */
class Repository {
    lateinit var database: Database
    lateinit var backingMap: StoreMap
    lateinit var readLock: Lock
    lateinit var writeLock: Lock
    lateinit var store: DocumentStore
    lateinit var notifier: ChangeNotifier
    lateinit var operations: RepositoryOperations

    private var closed = false

    fun isOpen(): Boolean = !closed

    fun close() {
        writeLock.lock()
        try {
            closed = true
            backingMap.close()
            notifier.close()
        } finally {
            writeLock.unlock()
        }
    }
}
