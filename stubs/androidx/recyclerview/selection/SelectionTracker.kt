// Stand-in for androidx.recyclerview:recyclerview-selection (no version is served): the selection tracker
// types the app implements or holds. Only the members the app calls.
package androidx.recyclerview.selection

/** The selected keys, in the order they were selected. */
class Selection<K> internal constructor(private val keys: LinkedHashSet<K> = LinkedHashSet()) : Iterable<K> {
    fun contains(key: K): Boolean = keys.contains(key)
    fun size(): Int = keys.size
    fun isEmpty(): Boolean = keys.isEmpty()
    override fun iterator(): Iterator<K> = keys.iterator()
}

abstract class SelectionTracker<K> {
    abstract val selection: Selection<K>
    abstract fun isSelected(key: K?): Boolean
    abstract fun select(key: K): Boolean
    abstract fun clearSelection(): Boolean
    abstract fun addObserver(observer: SelectionObserver<K>)

    /** Decides which items may be selected, and whether more than one at a time. */
    abstract class SelectionPredicate<K> {
        abstract fun canSetStateForKey(key: K, nextState: Boolean): Boolean
        abstract fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean
        abstract fun canSelectMultiple(): Boolean
    }

    /** Told of selection changes. */
    abstract class SelectionObserver<K> {
        open fun onItemStateChanged(key: K, selected: Boolean) {}
        open fun onSelectionRefresh() {}
        open fun onSelectionChanged() {}
        open fun onSelectionRestored() {}
    }
}
