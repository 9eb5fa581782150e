package mvstore

import org.h2.mvstore.MVStore
import org.h2.mvstore.type.DataType
import java.util.concurrent.atomic.AtomicReference

/**
 * An R-tree map of an MVStore: its store, key and value types, id, the version it was created at,
 * its root and page size. The root is set once the map is built, at the store's current version.
 */
class RTreeMap(
    @JvmField val store: MVStore,
    @JvmField val keyType: DataType<*>,
    @JvmField val valueType: DataType<*>,
    @JvmField val id: Int,
    @JvmField val createVersion: Long,
    @JvmField val root: AtomicReference<Any?>,
    @JvmField val keysPerPage: Int,
    @JvmField val singleWriter: Boolean,
) {
    @JvmField
    var rootVersion: Long = 0

    fun setInitialRoot(rootReference: RootReference, version: Long) {
        root.set(rootReference)
        rootVersion = version
    }
}
