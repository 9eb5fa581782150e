package operations

import app.engine.ChangeNotifier
import app.storage.StoreMap
import database.Database

/** The reads and writes of one named repository on its backing map; each write is announced. */
class RepositoryOperations(
    @JvmField val name: String,
    @JvmField val backingMap: StoreMap,
    @JvmField val database: Database,
    @JvmField val notifier: ChangeNotifier,
) {
    fun get(key: Any): Any? = backingMap.get(key)

    fun put(key: Any, value: Any?) {
        backingMap.put(key, value)
        notifier.notify(value)
    }

    fun remove(key: Any): Any? {
        val removed = backingMap.remove(key)
        notifier.notify(removed)
        return removed
    }
}
