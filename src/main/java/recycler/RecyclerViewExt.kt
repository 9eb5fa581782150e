package recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setLinearLayoutManager() {
    layoutManager = LinearLayoutManager(context)
}

/**
 * Hands [items] to the list's [com.seldevex.libs.adapter.SimpleCellDelegateAdapter] (diffed against
 * the current items when the adapter has a diff callback); any other adapter is left alone.
 */
fun RecyclerView.submitData(items: List<Any?>) {
    (adapter as? com.seldevex.libs.adapter.SimpleCellDelegateAdapter)?.submitList(items)
}
