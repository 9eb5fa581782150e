package com.seldevex.v.ui.edit

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.mood.ui.EditorActionHandler
import app.trip.util.InputWatcher
import app.ui.actions.ActionHandler
import app.ui.edit.SelectPoiCategoryClickListener
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.data.City
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentSelectPoiContainerBinding
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import com.seldevex.v.ui.edit.vm.PoiSearchViewModel
import fragmentargs.observeFragmentArg
import fragmentargs.observeStringArg

/**
 * Picks places for a trip: a search box and one page of place results per city of the trip, with
 * preset category tabs.
 */
class SelectPoiContainerSearchFragment : AppFragment<FragmentSelectPoiContainerBinding>(0) {

    /** Shared with the city pages, which ask for it from their parent fragment. */
    private val travelScheduleViewModel: TravelScheduleViewModel by viewModels()

    /** Activity-scoped, so the city pages see the keyword and query set here. */
    @get:JvmName("poiSearchViewModelLazy")
    private val poiSearchViewModel: PoiSearchViewModel by activityViewModels()

    private val travelIdArg: Lazy<Long> = observeFragmentArg("travelId")

    /** The categories the screen was opened with (its "searchCategory" argument), searched by the keyword tab. */
    val searchCategory: Lazy<String> = observeStringArg("searchCategory")

    fun getTravelId(): Long = travelIdArg.value

    fun getPoiSearchViewModel(): PoiSearchViewModel = poiSearchViewModel

    override fun createBinding(): ViewBinding =
        FragmentSelectPoiContainerBinding.bind(layoutInflater.inflate(R.layout.fragment_select_poi_container, null, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchInput.addTextChangedListener(InputWatcher(this, 6))
        binding.searchInput.setOnEditorActionListener(EditorActionHandler(this, 1))
        // The city pages save the places picked to this trip; the tabs set the keyword they search.
        poiSearchViewModel.tripId = getTravelId()
        listOf(binding.tabKeyword, binding.tabTouristSpot, binding.tabScenicSpot, binding.tabNationalSpot, binding.tabParkSquare)
            .forEachIndexed { index, tab -> tab.setOnClickListener(SelectPoiCategoryClickListener(this, index + 1)) }
        val showCities = ActionHandler(this, 29)
        travelScheduleViewModel.loadDay(getTravelId()).observe(viewLifecycleOwner) { showCities(it) }
    }

    /** One page of place results per city; each page gets the city's name as its "city" argument. */
    inner class ScreenCitySlidePagerAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle,
        private val list: List<City>,
    ) : FragmentStateAdapter(manager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            val fragment = PoiSearchFragment()
            fragment.arguments = bundleOf("city" to list[position].name)
            return fragment
        }

        override fun getItemCount() = list.size
    }
}
