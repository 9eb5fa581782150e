package app.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cells.ItemCellHolder
import app.popup.MenuAction
import com.google.android.material.snackbar.Snackbar
import com.nareshchocha.filepickerlibrary.ui.adapter.PopUpAdapter
import com.seldevex.android.base.popup.MenuListAdapter
import com.seldevex.android.base.views.ColorRecyclerView
import com.seldevex.lib.picker.PickContainerView
import com.seldevex.libs.adapter.CellView
import net.mikaelzero.mojito.ui.ImageMojitoActivity
import picker.ImageBean
import picker.PickerPlaceholderItem
import razerdp.widget.QuickPopup

/**
 * Each kind pairs one owner type with one target type, and every branch casts both. A kind given
 * the wrong pair throws ClassCastException on the first click.
 */
class ClickHandler(val owner: Any, val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // load-more holder click has no action
            0 -> {}
            1 -> {
                (owner as MenuAction).invoke()
                (target as QuickPopup).dismiss()
            }
            2 -> {
                val menuAdapter = owner as MenuListAdapter
                val holder = target as MenuListAdapter.MenuViewHolder
                menuAdapter.clickListener.invoke(holder.absoluteAdapterPosition)
            }
            3 -> {
                val recyclerView = owner as ColorRecyclerView
                val holder = target as ItemCellHolder
                // The selection is set before dispatch so the item listener already sees the new
                // index.
                recyclerView.selectedIndex = holder.absoluteAdapterPosition
                holder.dispatchItemClick(view, holder.absoluteAdapterPosition, holder.getItem(holder.absoluteAdapterPosition))
                val adapter = holder.adapter
                // Every row is refreshed so that the previously selected cell also redraws as
                // unselected.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
            4 -> {
                val container = owner as PickContainerView
                val cell = target as PickContainerView.MediaCellView
                val position = cell.absoluteAdapterPosition
                // The same position indexes both lists, so it must be valid in both before either
                // removal runs.
                container.pickState?.let { it.adapters.removeAt(cell.absoluteAdapterPosition) }
                val removedItems = cell.adapter.items.removeAt(cell.absoluteAdapterPosition)
                // keep one placeholder cell so new media can still be picked
                if (cell.adapter.items.firstOrNull { it is PickerPlaceholderItem } == null) {
                    cell.adapter.items.add(PickerPlaceholderItem())
                }
                cell.adapter.notifyDataSetChanged()
                cell.dispatchItemClick(view, position, removedItems as ImageBean)
            }
            5 -> {
                val cellView = owner as CellView<Any?>
                cellView.listener?.let { listener ->
                    val position = cellView.bindingAdapterPosition
                    // NO_POSITION means the holder is unbound or awaiting layout, and then the
                    // click is dropped. With no listener, nothing happens.
                    if (position != RecyclerView.NO_POSITION) {
                        val item = cellView.adapter.getItem(position)
                        listener.onItemClick(target as View, position, item)
                    }
                }
            }
            6 -> {
                val popUpAdapter = owner as PopUpAdapter
                val holder: RecyclerView.ViewHolder = target as PopUpAdapter.ItemViewHolder
                // The position is read once, and the same index picks the item and is
                // passed alongside it.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) popUpAdapter.onItemClick.invoke(popUpAdapter.itemList[position], position)
            }
            // Kind 7 was a copy of the mojito image viewer's internals (its back-to-min animation),
            // which the viewer runs itself; the app makes no such kind.
            else -> {
                // Snackbar's action click: its own dispatchDismiss(DISMISS_EVENT_ACTION) is protected, so the
                // public dismiss() (DISMISS_EVENT_MANUAL to callbacks) closes the bar.
                (target as View.OnClickListener).onClick(view); (owner as Snackbar).dismiss()
            }
        }
    }

}
