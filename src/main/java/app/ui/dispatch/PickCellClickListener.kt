package app.ui.dispatch

import android.view.View
import com.seldevex.lib.picker.PickContainerView

/**
 * A click on a picker cell (was SwitchClickListener type 4): hands the cell's view, layout
 * position and item to the cell's click listener.
 */
class PickCellClickListener(val cell: PickContainerView.PickSelectCellView) : View.OnClickListener {
    override fun onClick(view: View) {
        // Uses layoutPosition, unlike the menu rows, which use absoluteAdapterPosition.
        cell.dispatchItemClick(view, cell.layoutPosition, cell.getItem(cell.layoutPosition))
    }
}
