package moodui

import android.view.View
import app.adapter.CellType
import app.trip.ReportDataInfo
import com.seldevex.libs.adapter.CellView
import delegate.CellDelegate

/**
 * A cell of the footprint day list (FragmentFootMarkList) drawn by the layout [layoutId]; [kind] 1 is the
 * day's report header (a [ReportDataInfo]), 0 a note photo (any other item). A tap on the cell goes to the
 * click listener it is registered with.
 */
class LayoutCellType(override val layoutId: Int, private val kind: Int) : CellType() {
    override fun createCellView(view: View): CellView<*> = LayoutCellView(view)

    override fun createDelegate(): CellDelegate =
        if (kind == 1) CellDelegate { it is ReportDataInfo } else CellDelegate { it !is ReportDataInfo }
}

/** The holder of a [LayoutCellType] cell: the whole cell is its click target. */
private class LayoutCellView(view: View) : CellView<Any?>(view) {
    override fun bindItem(i: Int, t: Any?) {
        setClickListeners(itemView)
    }
}
