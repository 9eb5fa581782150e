package adapter

import androidx.recyclerview.widget.RecyclerView

/** Where a cell's item sits in its adapter now, as the text watchers of editable cells look it up. */
object PositionHelper {
    @JvmStatic
    fun positionOf(cell: RecyclerView.ViewHolder): Int = cell.absoluteAdapterPosition
}
