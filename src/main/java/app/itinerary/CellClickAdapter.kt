package app.itinerary

import android.view.View
import listener.ItemClickListener

/** Hands a row's click to [action] as (view, position, item); [kind] is the form the caller builds it in. */
class CellClickAdapter(
    private val action: (Any?, Any?, Any?) -> Any?,
    private val kind: Int,
) : ItemClickListener {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        action(view, position, item)
    }
}
