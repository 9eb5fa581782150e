package app.engine

import java.util.concurrent.CopyOnWriteArrayList

/** Tells a repository's listeners of each change ([kind] tells what is listened to). */
class ChangeNotifier(@JvmField val kind: Int) {
    private val listeners = CopyOnWriteArrayList<(Any?) -> Unit>()

    fun register(listener: (Any?) -> Unit) {
        listeners.add(listener)
    }

    fun deregister(listener: (Any?) -> Unit) {
        listeners.remove(listener)
    }

    fun notify(change: Any?) {
        for (listener in listeners) listener(change)
    }

    fun close() {
        listeners.clear()
    }
}
