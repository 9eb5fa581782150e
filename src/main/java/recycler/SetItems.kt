package recycler

import androidx.recyclerview.widget.RecyclerView

/** Shows [items] in the list's cell adapter ([submitData]); null clears the list. */
fun RecyclerView.setItems(items: List<Any?>?) {
    submitData(items ?: emptyList())
}
