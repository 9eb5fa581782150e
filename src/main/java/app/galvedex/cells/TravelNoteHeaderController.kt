package app.galvedex.cells

import android.view.View
import androidx.fragment.app.FragmentManager
import app.adapter.CellType
import cells.CellAdapterModel
import com.seldevex.app.galvedex.R
import com.seldevex.app.galvedex.adapter.NoteHeaderCellView
import com.seldevex.app.galvedex.vm.UINoteHeader
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import delegate.CellDelegate

/** The header row of a travel note (title, cover, dates), the counterpart of TravelNoteContentController. */
class TravelNoteHeaderController {

    /** Set by newAdapter in the editor; the preview page sets its own read-only adapter. */
    lateinit var mHeaderAdapter: SimpleCellDelegateAdapter

    /** A new adapter for the editable header row; its cell opens its editors in [fragmentManager]. */
    fun newAdapter(fragmentManager: FragmentManager): SimpleCellDelegateAdapter {
        val cells = CellAdapterModel()
        cells.add(object : CellType() {
            override val layoutId: Int = R.layout.item_travel_note_header_view

            override fun createCellView(view: View): CellView<*> = NoteHeaderCellView(view, fragmentManager)

            override fun createDelegate(): CellDelegate = CellDelegate { it is UINoteHeader }
        })
        mHeaderAdapter = SimpleCellDelegateAdapter(cells)
        return mHeaderAdapter
    }

    fun setHeaders(headers: List<UINoteHeader>) {
        mHeaderAdapter.dataList = headers
        mHeaderAdapter.notifyDataSetChanged()
    }
}
