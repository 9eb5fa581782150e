package app.report

import android.view.View
import listener.ItemClickListener

/**
 * Forwards a list cell's clicks (search results, mystery boxes, travel notes, widget plans) to
 * [callback] as (view, position, item); [kind] only tells the registrations apart, like
 * ViewCallbackAdapter's.
 */
class Holder(
    private val callback: (View, Int, Any?) -> Any?,
    val kind: Int,
) : ItemClickListener {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        callback(view, position, item)
    }
}
