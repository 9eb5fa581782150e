/*
 * Pushes a new list into one of the search page's adapters. Type 0 replaces the result list,
 * refreshes it fully, and then either shows the result panel or shows a toast when the list is
 * empty. Other types set the adapter's list and report it as inserted at the top.
 */
package app.mood.ui

import com.blankj.utilcode.util.ToastUtils
import com.seldevex.app.mood.MoodFragmentSearchPage
import com.seldevex.app.mood.databinding.MoodFragmentSearchLayoutBinding

class SearchResultObserver(
    private val page: MoodFragmentSearchPage,
    private val type: Int
) : (List<Any?>) -> Unit {

    override fun invoke(list: List<Any?>) {
        when (type) {
            0 -> {
                val adapterResult = page.adapterResult
                adapterResult.dataList = list
                adapterResult.notifyDataSetChanged()
                if (!list.isEmpty()) {
                    (page.getBinding() as MoodFragmentSearchLayoutBinding).resultPanel.show()
                }
                if (list.isEmpty()) {
                    // The panel is not hidden here, so on an empty result it keeps its previous
                    // visibility.
                    ToastUtils.showShort("未搜索到相关内容")
                }
            }
            else -> {
                val adapter = page.adapter
                adapter.dataList = list
                adapter.notifyItemRangeInserted(0, list.size)
            }
        }
    }
}
