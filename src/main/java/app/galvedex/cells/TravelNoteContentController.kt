package app.galvedex.cells

import cells.CellAdapterModel
import cells.CellFactory
import com.seldevex.app.galvedex.vm.UIElement
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter

class TravelNoteContentController {

    lateinit var mContentAdapter: SimpleCellDelegateAdapter

    /**
     * A new adapter for the editable content rows: titles, action rows, and text and image elements (cell types
     * 20 to 22 of [CellFactory]; the preview page uses 23 and 24). [onChanged] (the editor's save) is not called
     * here: the editor already saves on every adapter change through OnAdapterDataChange.
     */
    fun newAdapter(onChanged: () -> Unit): SimpleCellDelegateAdapter {
        mContentAdapter = SimpleCellDelegateAdapter(CellAdapterModel().apply {
            add(CellFactory(20))
            add(CellFactory(21))
            add(CellFactory(22))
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

    /** Shows [contents] in place of the current elements. */
    fun setContents(contents: List<UIElement>) {
        mContentAdapter.dataList = contents
        mContentAdapter.notifyDataSetChanged()
    }
}
