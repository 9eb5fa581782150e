/*
 * Loads the fragment's data and starts a search for the keyword, then restores any cached results
 * and the saved scroll position.
 */
package app.ui.edit

import com.seldevex.v.databinding.FragmentPoiSearchBinding
import com.seldevex.v.ui.edit.PoiSearchFragment

class PoiSearchLoader(private val fragment: PoiSearchFragment, private val keyword: String) {
    suspend operator fun invoke() {
        PoiSearchFragment.loadData(fragment)
        fragment.searchPoi(
            keyword,
            "",
            fragment.searchTypeLazy.value as String
        )
        // With a non-empty cache the adapter contents are replaced and the list scrolls back. An
        // empty cache leaves the list to the new search.
        if (fragment.poiViewModel().cachedPois.isNotEmpty()) {
            val adapter = fragment.poiAdapter
            adapter.clear()
            adapter.submitList(fragment.poiViewModel().cachedPois)
            (fragment.getBinding() as FragmentPoiSearchBinding).recyclerView.scrollToPosition(fragment.poiViewModel().scrollPosition)
        }
    }
}
