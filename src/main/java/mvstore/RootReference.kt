package mvstore

/** The root of a map at one version: empty (no entries) until the map is written. */
class RootReference private constructor(@JvmField val map: RTreeMap, @JvmField val version: Long) {
    @JvmField
    var entries: Int = 0

    companion object {
        /** An empty root of [map] at the store's current version. */
        @JvmStatic
        fun create(map: RTreeMap): RootReference = RootReference(map, map.store.currentVersion)
    }
}
