package app.collections

/** kotlinx.collections.immutable's persistent list and its builder, of any elements. */
typealias PersistentList = kotlinx.collections.immutable.PersistentList<Any?>
typealias PersistentListBuilder = kotlinx.collections.immutable.PersistentList.Builder<Any?>
