package tracking

/**
 * Paging state of a list of nearby places: [provider] is the page the next search asks for (from
 * 1), and [mode] is 1 while the list shows its first page (an empty first page shows the empty
 * view, an empty later page ends the load-more footer).
 */
class ErrorTrackerHolder @JvmOverloads constructor(val kind: Int = 0) {
    @JvmField
    var provider: Int = 1

    @JvmField
    var mode: Int = 1

    /** A cached result holds the whole list, so it counts as the first page. */
    fun onCacheHit() {
        mode = 1
    }
}
