package app.comparisons

/** Compares by each selector's value in turn, nulls first, as kotlin.comparisons.compareBy does. */
class SelectorComparator(
    private val selectors: Array<out (Any?) -> Comparable<*>?>,
    private val kind: Int
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValuesBy(a, b, *selectors)
}
