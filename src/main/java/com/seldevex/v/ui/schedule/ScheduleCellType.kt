/*
 * Ties Schedule items to rows of the itinerary schedule layout: the delegate claims each Schedule,
 * and an ItemScheduleCellView binds it.
 */
package com.seldevex.v.ui.schedule

import android.view.View
import app.adapter.CellType
import com.seldevex.datasource.vo.Schedule
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.R
import com.seldevex.v.ui.cells.ItemScheduleCellView
import delegate.CellDelegate

/** The schedule rows of the schedule list: one [ItemScheduleCellView] per [Schedule]. */
class ScheduleCellType : CellType() {
    override val layoutId: Int get() = R.layout.itinerary_schedule_item_view

    override fun createCellView(view: View): CellView<*> = ItemScheduleCellView(view)

    override fun createDelegate(): CellDelegate = CellDelegate { it is Schedule }

    /**
     * All instances are equal and hash alike, by their class and the layout id.
     */
    override fun hashCode(): Int = layoutId

    override fun equals(other: Any?): Boolean = other is ScheduleCellType
}
