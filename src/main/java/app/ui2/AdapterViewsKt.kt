/*
 * Extensions that act on a RecyclerView only when its adapter is a SimpleCellDelegateAdapter:
 * clearing it, swapping in a new item list, and attaching drag and swipe handling through
 * ItemTouchHelper. Any other adapter type is skipped silently. A missing adapter throws in
 * clearAdapter but is ignored in replaceAdapterItems.
 */
package app.ui2

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.android.base.utils.ItemGestureHelper
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import java.util.ArrayList

fun RecyclerView.clearAdapter() {
    adapter.let {
        when (it) {
            null -> throw NullPointerException("adapter is null")
            !is SimpleCellDelegateAdapter -> return
            else -> {
                it.clear()
            }
        }
    }
}

fun RecyclerView.attachItemGestures(
    dragOnlyView: Int,
    onItemMoved: ((Int) -> Unit)?
) {
    // Gesture events are reported through RecyclerPositionEvent, which receives this list, the
    // drag-handle view id and the optional move callback.
    val callback = ItemGestureHelper(
        RecyclerPositionEvent(
            this, dragOnlyView, onItemMoved
        )
    )
    ItemTouchHelper(callback).attachToRecyclerView(this)

}

fun RecyclerView.replaceAdapterItems(items: ArrayList<Any>) {
    adapter.let {
        when (it) {
            null -> {
                return
            }

            !is SimpleCellDelegateAdapter -> return
            else -> {
                // The adapter is cleared before the new list is submitted, and
                // notifyDataSetChanged then forces every visible row to rebind.
                it.clear()
                it.submitList(items)
                it.notifyDataSetChanged()
            }
        }
    }
}
