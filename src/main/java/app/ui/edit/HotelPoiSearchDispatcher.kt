/*
 * Feeds search text and loaded POI pages into the fragment. Text callbacks reset paging to page 1
 * and then call loadPois. List callbacks update the adapter and advance paging only when the page
 * brought items.
 */
package app.ui.edit

import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.ui.edit.HotelPoiSearchFragment

/**
 * Each instance serves one callback chosen by kind. Values 0 and 1 start a search from page 1, 2
 * replaces the list, and any other value appends a page.
 */
internal class HotelPoiSearchDispatcher(

    private val fragment: HotelPoiSearchFragment,

    private val kind: Int

) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {

        when (kind) {

            0 -> {

                val it = p1 as String

                fragment.travelScheduleViewModel.paging.page = 1

                fragment.loadPois(it, "")

            }

            1 -> {

                val it = p1 as String

                // Kind 1 searches within the view model's city, and only while the fragment is
                // shown; text that arrives while it is hidden is dropped.
                if (fragment.isHidden.not() && fragment.isVisible) {

                    fragment.travelScheduleViewModel.paging.page = 1

                    fragment.loadPois(fragment.poiSearchViewModel.city, it)

                }

            }

            2 -> {

                val items = p1 as List<PoiInfoItem>

                fragment.poiAdapter.clear()

                fragment.poiAdapter.submitList(items)

                fragment.poiAdapter.notifyItemRangeInserted(0, items.size)

                // An empty page skips onPageLoaded, so paging is left unchanged.
                if (items.isNotEmpty()) {

                    fragment.travelScheduleViewModel.paging.onPageLoaded()

                }

            }

            else -> {

                val it = p1 as List<PoiInfoItem>

                // The page is appended to the adapter's own list in place rather than through
                // submitList.
                val oldItems = fragment.poiAdapter.items

                oldItems.addAll(it)

                // The start index is the new count minus the page size: with 20 old items and 10
                // new ones, itemCount is 30 and the range inserted is 20 to 29.
                fragment.poiAdapter.notifyItemRangeInserted(fragment.poiAdapter.itemCount - it.size, it.size)

                if (it.isNotEmpty()) {

                    fragment.travelScheduleViewModel.paging.onPageLoaded()

                }

            }

        }

    }

}
