package app.galvedex.cells

import com.seldevex.app.galvedex.vm.UIElement
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter

class TravelNoteContentController {

    lateinit var mContentAdapter: SimpleCellDelegateAdapter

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
