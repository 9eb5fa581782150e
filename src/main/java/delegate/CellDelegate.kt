package delegate

/**
 * Tells whether a list item belongs to a cell type: the adapter gives each item the view type of the
 * first registered cell whose delegate matches it.
 */
fun interface CellDelegate {
    fun matches(item: Any): Boolean
}
