package app.ui.widgets

import delegate.CellDelegate

// Accepts every item; kind tells the call sites apart.
internal class AlwaysTruePredicate(private val kind: Int) :
    CellDelegate {
    /**
     * Every kind, including unlisted ones, accepts the item.
     */
    override fun matches(item: Any) = when (kind) {
        0 -> true
        1 -> true
        else -> true
    }
}
