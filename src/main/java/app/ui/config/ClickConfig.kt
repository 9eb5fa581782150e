package app.ui.config

import android.view.View
import listener.ItemClickListener

/**
 * The click listener of a list cell type: hands the clicked view, the cell's position and its item
 * to [onClick]. The item is cast to the type [onClick] takes, so a cell of another item type throws
 * ClassCastException. [kind] only tells the registrations apart.
 */
class ClickConfig<T>(
    private val onClick: (View, Int, T) -> Any?,
    private val kind: Int = 0,
) : ItemClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(view: View, position: Int, item: Any?) {
        onClick(view, position, item as T)
    }
}
