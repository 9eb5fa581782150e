package app.ui.dispatch

import android.view.View

/**
 * A click on a menu row of view type 1 (was SwitchClickListener type 0): hands the row's view,
 * position and item to the cell's click listener. The position is read at click time, so moves
 * since binding are accounted for.
 */
class MenuRowClickListener(val holder: MenuItemViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.dispatchItemClick(view, holder.absoluteAdapterPosition, holder.getItem(holder.absoluteAdapterPosition))
    }
}
