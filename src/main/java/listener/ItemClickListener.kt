package listener

import android.view.View

/** Told when a view of a list cell is clicked: the view, the cell's position and its item. */
fun interface ItemClickListener {
    fun onItemClick(view: View, position: Int, item: Any?)
}
