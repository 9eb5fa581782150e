/*
 * Reacts to values for PoiSearchFragment according to kind. Kinds 0 and 1 restart a search from
 * page 1, kind 2 replaces the list with a first page of results, and other kinds append a further
 * page.
 */
package app.ui.edit

import app.map2.LoadingDialogHelper
import com.seldevex.v.ui.edit.PoiSearchFragment

class PoiSearchCallback(private val kind: Int, private val fragment: PoiSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val selectDay = p1 as String
                // Resetting the page to 1 first makes the new search begin from its first page.
                fragment.poiViewModel().pager.page = 1
                fragment.searchPoi(
                    selectDay,
                    "",
                    fragment.searchTypeLazy.value as String
                )
            }
            1 -> {
                val input = p1 as String
                // Input is dropped while the fragment is hidden or not visible, so a fragment in
                // the background does not search.
                if (!fragment.isHidden && fragment.isVisible) {
                    fragment.poiViewModel().pager.page = 1
                    val code = fragment.sharedViewModel().keyword
                    fragment.searchPoi(
                        code,
                        input, ""
                    )
                }
            }
            2 -> {
                val listPoi = p1 as List<Any?>
                LoadingDialogHelper.dismissLoading()
                val d = fragment.poiAdapter
                d.clear()
                d.submitList(listPoi)
                d.notifyItemRangeInserted(0, listPoi.size)
                // The pager only advances after a non-empty page, so an empty first page leaves it
                // at page 1.
                if (listPoi.isNotEmpty()) {
                    fragment.poiViewModel().pager.nextPage()
                }
            }
            else -> {
                val listPoi = p1 as List<Any?>
                var d = fragment.poiAdapter
                val items = d.currentItems
                // The start position is read before addAll. For example, with 20 rows shown and 10
                // new ones, rows 20 to 29 are reported as inserted.
                val start = d.itemCount
                items.addAll(listPoi)
                d = fragment.poiAdapter
                d.notifyItemRangeInserted(start, listPoi.size)
                if (listPoi.isNotEmpty()) {
                    fragment.poiViewModel().pager.nextPage()
                } else {
                    // An empty page leaves the pager unchanged and updates the load-more adapter's
                    // state instead.
                    fragment.mLoadMoreAdapter.setLoadingState()
                }
            }
        }
    }
}
