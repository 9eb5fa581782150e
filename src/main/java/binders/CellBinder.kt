package binders

import android.view.View
import listener.ItemClickListener

/**
 * The click listener a cell type is registered with: hands the clicked view, the cell's position
 * and its item to [onClick]. [kind] only tells the registrations apart.
 */
class CellBinder(
    private val onClick: (View, Int, Any?) -> Unit,
    @Suppress("unused") private val kind: Int,
) : ItemClickListener {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        onClick(view, position, item)
    }
}
