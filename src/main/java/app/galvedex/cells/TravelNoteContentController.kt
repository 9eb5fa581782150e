package app.galvedex.cells

import cells.CellAdapterModel
import cells.CellFactory
import com.seldevex.app.galvedex.vm.UIElement
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import listener.ItemClickListener

class TravelNoteContentController {

    lateinit var mContentAdapter: SimpleCellDelegateAdapter

    /**
     * A new adapter for the editable content rows: titles, action rows, and text and image elements (cell types
     * 20 to 22 of [CellFactory]; the preview page uses 23 and 24), whose taps go to [onClick] (the editor's
     * add, edit and remove of an element). The editor saves on every adapter change through OnAdapterDataChange.
     */
    fun newAdapter(onClick: ItemClickListener): SimpleCellDelegateAdapter {
        mContentAdapter = SimpleCellDelegateAdapter(CellAdapterModel().apply {
            add(CellFactory(20), onClick)
            add(CellFactory(21), onClick)
            add(CellFactory(22), onClick)
        })
        return mContentAdapter
    }

    /**
     * The index must be in range, or removeAt throws. Removing the last item inserts a placeholder
     * at 0, so the list never stays empty.
     */
    fun removeItem(index: Int) {
        mContentAdapter.items.removeAt(index)
        mContentAdapter.notifyItemRemoved(index)
        if (mContentAdapter.items.isEmpty()){
            mContentAdapter.items.add(UIElement(isEmpty = true))
            mContentAdapter.notifyItemInserted(0)
        }
    }

    /** Shows [contents] in place of the current elements (copied first: they may be the adapter's own list). */
    fun setContents(contents: List<UIElement>) {
        mContentAdapter.dataList = contents.toList()
        mContentAdapter.notifyDataSetChanged()
    }
}
