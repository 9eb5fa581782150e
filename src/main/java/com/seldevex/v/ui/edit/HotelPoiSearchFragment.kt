package com.seldevex.v.ui.edit

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import fragmentargs.observeStringArg as stringArgument
import cells.cellTypesOf
import com.seldevex.android.base.AppFragment
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentListPoiSearchBinding
import com.seldevex.v.databinding.ItemPoiLayoutBinding
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import com.seldevex.v.ui.edit.vm.PoiSearchViewModel
import coil.load
import kotlinx.coroutines.launch
import com.seldevex.android.base.loadmore.attachLoadMore as addLoadMore
import app.ui2.addDividerDecoration
import app.ui.edit.HotelPoiSearchDispatcher
import recycler.setLinearLayoutManager

/**
 * Lists POI results for a hotel search; tapping a row opens the stay's confirm step.
 */
class HotelPoiSearchFragment :
    AppFragment<FragmentListPoiSearchBinding>(0) {
    private var adapter: SimpleCellDelegateAdapter? = null
    val poiAdapter: SimpleCellDelegateAdapter get() = adapter!!
    val travelScheduleViewModel: TravelScheduleViewModel by viewModels()
    val poiSearchViewModel: PoiSearchViewModel by activityViewModels()
    val city: String? by stringArgument("city")

    override fun createBinding(): FragmentListPoiSearchBinding {
        return FragmentListPoiSearchBinding.inflate(layoutInflater)
    }

    fun loadPois(category: String, keyword: String) {
        // The page the counter is at loads here (page 1 for a new search); the list is also filled by the search and
        // nearby observers.
        travelScheduleViewModel.paging.page.let { page ->
            TravelScheduleViewModel.loadSchedule(
                page,
                keyword,
                category,
                city.orEmpty()
            ).observe(viewLifecycleOwner) {
                // Page 1 replaces the whole item list, as the two observers' lists do, so the latest emission from any
                // of them wins; a later page goes after it (HotelPoiSearchDispatcher kinds 2 and 3). A page with places
                // steps the counter, from 1 after a first page, as two searches typed in a row each bring one.
                if (page == 1) travelScheduleViewModel.paging.page = 1
                HotelPoiSearchDispatcher(this, if (page == 1) 2 else 3)(it)
            }
        }
    }

    /** Shows [list] in place of the rows listed. */
    private fun showPois(list: List<Any?>) {
        adapter?.apply { dataList = list; notifyDataSetChanged() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves the first visible row as selectedDay; this is -1 when no row is visible. The cast
        // throws if the layout manager is not a LinearLayoutManager.
        travelScheduleViewModel.selectedDay =
            (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val rv = binding.recyclerView
        rv.setLinearLayoutManager()
        rv.addDividerDecoration(2131099813)
        val cellTypes = cellTypesOf(rv)
        cellTypes.register(
            { parent: ViewGroup -> layoutInflater.inflate(R.layout.item_poi_layout, parent, false) },
            { itemView: View -> ContentCellView(itemView) }
        )
        val cellAdapter = SimpleCellDelegateAdapter(cellTypes)
        // The load-more callback reads the keyword when it fires, while the first load uses the
        // keyword captured below.
        rv.adapter = binding.recyclerView.addLoadMore(cellAdapter) {
            loadPois("", poiSearchViewModel.query)
        }.concatAdapter
        // Keeps the inner adapter so item updates go to the content rows rather than the load-more
        // wrapper.
        adapter = cellAdapter
        val keyword = poiSearchViewModel.query
        // A view made again (its view model kept) starts its list from page 1.
        travelScheduleViewModel.paging.page = 1
        lifecycleScope.launch {
            loadPois("", keyword)
        }
        poiSearchViewModel.searchResults.observe(viewLifecycleOwner) {
            showPois(it)
        }
        poiSearchViewModel.nearbyResults.observe(viewLifecycleOwner) {
            showPois(it)
        }
    }

    class ContentCellView(root: View) :
        CellView<PoiInfoItem>(root) {
        private val binding = ItemPoiLayoutBinding.bind(root)

        init {
            itemView.setOnClickListener {
                app.ui.dispatch.ViewActionHandler(androidx.fragment.app.FragmentManager.findFragment<HotelPoiSearchFragment>(itemView), 27)(it, bindingAdapterPosition, getItem(bindingAdapterPosition))
            }
        }

        override fun bindItem(position: Int, item: PoiInfoItem) = with(binding) {
            ivCover.load(item.coverUrl)
            tvAddress.text = item.address
            tvName.text = item.name
        }
    }
}
