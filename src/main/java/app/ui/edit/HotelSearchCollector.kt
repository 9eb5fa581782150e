/*
 * Collects the search result flow of the fragment's view model into a FragmentCollector of kind 9,
 * suspending until the flow ends or the scope is cancelled.
 */
package app.ui.edit

import app.collectors.StateCollector as FragmentCollector
import com.seldevex.v.ui.edit.SearchHotelSelectFragment
import kotlinx.coroutines.CoroutineScope

class HotelSearchCollector(
    val fragment: SearchHotelSelectFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.value.searchResult.collect(FragmentCollector(fragment, 9))
    }
}
