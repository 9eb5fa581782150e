package app.query

import filter.EqualsFilter
import filter.Filter
import filter.IndexScanFilter
import org.dizitart.no2.common.SortOrder
import org.dizitart.no2.common.tuples.Pair

/**
 * How a find runs (Nitrite's FindPlan over the tree's filter copies): an optional filter on the
 * document id, a scan of an index, a residual filter checked on each remaining document, and for an
 * OR one sub-plan per branch.
 */
class FilterPlan {
    @JvmField
    var idFilter: EqualsFilter? = null

    @JvmField
    var indexFilter: IndexScanFilter? = null

    @JvmField
    var residualFilter: Filter? = null

    @JvmField
    val subSources: MutableList<FilterPlan> = ArrayList()

    /** The order the found documents are sorted in last (Nitrite's blocking sort order): field, order. */
    @JvmField
    var modifiers: List<Pair<String, SortOrder>>? = null
}
