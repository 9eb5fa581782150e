/*
 * Reloads POIs for the keyword with an empty second argument, then refills the adapter from the
 * view model's saved items and scrolls back to the saved position.
 */
package app.ui.edit

import com.seldevex.v.ui.edit.HotelPoiSearchFragment

internal suspend fun restoreHotelPois(fragment: HotelPoiSearchFragment, keyword: String) {


    fragment.loadPois(keyword, "")

    // If nothing was saved, the adapter and scroll position are left as they are.
    if (fragment.travelScheduleViewModel.poiItems.isNotEmpty()) {

        fragment.poiAdapter.clear()

        fragment.poiAdapter.submitList(fragment.travelScheduleViewModel.poiItems)

        fragment.binding.recyclerView.scrollToPosition(fragment.travelScheduleViewModel.scrollPosition)

    }

}
