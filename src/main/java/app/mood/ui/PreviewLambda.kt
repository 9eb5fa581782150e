/*
 * Routes a loaded result into the details preview by index. Index 0 starts span loading from a
 * pair, and every other index fills the cell list.
 */
package app.mood.ui

import androidx.lifecycle.lifecycleScope
import app.ui.outline.setVisible
import com.seldevex.app.mood.MoodFragmentDetailsPreview
import kotlinx.coroutines.launch

class PreviewLambda(private val preview: MoodFragmentDetailsPreview, private val index: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // Index 0 expects a Pair and loads its spans in the preview's lifecycle scope.
                val pair = p1 as Pair<*, *>
                preview.lifecycleScope.launch {
                    SpanLoader(pair, preview).load()
                }
            }

            else -> {
                // Any other index expects a list. The recycler view is shown only when the list
                // has items, and the adapter reports every element as inserted from position 0.
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Any?>
                preview.binding.recyclerView.setVisible(list.isNotEmpty())
                val adapter = preview.cellAdapter
                adapter.dataList = list
                adapter.notifyItemRangeInserted(0, list.size)
            }
        }
    }
}
