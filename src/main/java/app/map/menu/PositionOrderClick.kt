package app.map.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.v.menu.EditLocationPositionPopupMenu
import com.seldevex.v.ui.details.ScheduleDestination

/**
 * A tap on a place in the place menu's order list (ClickHandler's kind 0, the role its caller uses):
 * selects that position, hands it to the menu's callback and closes the menu.
 */
class PositionOrderClick(
    private val menu: EditLocationPositionPopupMenu,
    private val recyclerView: RecyclerView
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val view = first as View
        val position = second as Int
        val item = third as ScheduleDestination
        menu.poiSelectionHand.selectPosition = position
        val adapter2: RecyclerView.Adapter<*>? = recyclerView.adapter
        // Refreshes rows 0 until positionList.size, so both the previously and newly selected rows
        // redraw.
        adapter2?.notifyItemRangeChanged(0, menu.positionList.size)
        menu.updateOrderText()
        // The callback receives the position before the menu is dismissed.
        menu.positionCallback.invoke(position)
        menu.dismiss()
        return Unit
    }
}
