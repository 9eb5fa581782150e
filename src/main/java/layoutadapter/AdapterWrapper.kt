package layoutadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the items of a RecyclerView adapter as plain children of [parent]: each item's view holder is
 * created and bound, and its item view added in order. [observer] rebuilds the children whenever the
 * adapter's data changes.
 */
class AdapterWrapper(private val parent: ViewGroup) {

    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null

    @JvmField
    val observer = AdapterDataObserver(this)

    /** Replaces the children with one view per adapter item; no adapter leaves no children. */
    fun refresh() {
        parent.removeAllViews()
        @Suppress("UNCHECKED_CAST")
        val current = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return
        for (position in 0 until current.itemCount) {
            val holder = current.createViewHolder(parent, current.getItemViewType(position))
            current.bindViewHolder(holder, position)
            parent.addView(holder.itemView)
        }
    }
}

/** Rebuilds the wrapper's children on every change of the adapter's data. */
class AdapterDataObserver(private val wrapper: AdapterWrapper) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = wrapper.refresh()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = wrapper.refresh()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = wrapper.refresh()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = wrapper.refresh()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = wrapper.refresh()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = wrapper.refresh()
}
