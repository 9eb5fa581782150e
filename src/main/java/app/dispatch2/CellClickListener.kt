package app.dispatch2

import android.view.View
import listener.ItemClickListener

/**
 * A list cell's click listener that hands (view, position, item) to the screen's three-argument
 * click handler (the mood search results, the location history, the position list of the location
 * editor). This is the role that TypedDispatcher's onItemClick plays for kinds 21, 22 and 24.
 */
class CellClickListener(private val onClick: Function3<*, *, *, *>) : ItemClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(view: View, position: Int, item: Any?) {
        (onClick as (Any?, Any?, Any?) -> Any?).invoke(view, position, item)
    }
}
