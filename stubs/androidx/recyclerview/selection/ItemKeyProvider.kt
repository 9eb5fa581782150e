// Stand-in for androidx.recyclerview:recyclerview-selection: maps adapter positions to selection keys.
package androidx.recyclerview.selection

abstract class ItemKeyProvider<K>(@Suppress("UNUSED_PARAMETER") scope: Int) {
    abstract fun getKey(position: Int): K?
    abstract fun getPosition(key: K): Int

    companion object {
        const val SCOPE_MAPPED = 0
    }
}
