package com.seldevex.v.ui.edit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cells.createRecyclerViewHelper
import com.android.bonn.fast.widget.view.StateToolBarConstraintLayout
import com.google.android.material.button.MaterialButton
import com.seldevex.android.base.AppFragment
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentPoiSearchBinding
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import com.seldevex.v.ui.edit.models.SelectPoi
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel
import com.seldevex.v.ui.edit.vm.PoiSearchViewModel
import flows.PlacePairsFlow
import fragmentargs.observeDayArg
import fragmentargs.observeStringArg
import kotlinx.coroutines.launch
import app.click.LoadMoreConcatHolder as LoadMoreHolder
import app.click.LoadMoreBinder.attachLoadMore
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.toList
import app.ui2.addDividerDecoration
import app.ui.edit.PoiSearchCallback
import recycler.setLinearLayoutManager
import strings.orDefault
import app.map2.showFragmentLoadingDelayed as mainThreadDelay
import app.ui.outline.setVisibleWithAnimation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Search results screen: tapped POIs are collected by id and saved as new destinations of one day
 * of the trip.
 */
class PoiSearchFragment : AppFragment<FragmentPoiSearchBinding>(0) {

    /**
     * Scoped to the parent fragment so siblings share it; requireParentFragment throws if this
     * fragment is hosted directly by an activity.
     */
    val travelScheduleViewModel: TravelScheduleViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val tripPlanViewModel: TripPlanViewModel by activityViewModels()
    /** This city page's own search (its city, query, pages and results). */
    val poiSearchViewModel: PoiSearchViewModel by viewModels()
    /** The screen's (SelectPoiContainerSearchFragment's, activity-scoped): the trip, and the keyword and text that every city page searches. */
    private val screenViewModel: PoiSearchViewModel by activityViewModels()
    private val travelEditViewModel: TravelEditScheduleViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Filled by loadDestinations; the second element is compared with a day index as a string when
     * sequencing new stops.
     */
    private val pairs = ArrayList<Pair<*, *>>()
    private var selectedDayIndex: Int = -1
    private val cityArg = observeStringArg("city")
    private val dayLazy = observeDayArg()
    private val dayIndex: Int get() = dayLazy.value
    /**
     * Keyed by POI id, so tapping the same item again replaces its entry and keeps its original
     * insertion position.
     */
    private val selectedPois = mutableMapOf<String, SelectPoi>()
    /** The picked POIs by id and the trip's places (name, day) that [ContentCellView] marks as chosen. */
    val contentMap = LinkedHashMap<String, PoiInfoItem>()
    @Suppress("UNCHECKED_CAST") val contentList: ArrayList<Pair<String, String>> get() = pairs as ArrayList<Pair<String, String>>

    private var submitButton: MaterialButton? = null
    private lateinit var adapter: SimpleCellDelegateAdapter
    val poiAdapter: SimpleCellDelegateAdapter get() = adapter
    private lateinit var loadMoreHolder: LoadMoreHolder

    private suspend fun loadDestinations() {
        // Cleared first so repeated loads never duplicate destinations.
        pairs.clear()
        val flow = tripPlanViewModel.tripRepository.getAllPlaces(poiSearchViewModel.tripId)
        val guardedFlow = flow.catch { }
        val result = PlacePairsFlow(guardedFlow, 0).toList()
        // Unchecked cast; toList gives a list, and its elements are taken as pairs unchecked.
        @Suppress("UNCHECKED_CAST")
        pairs.addAll(result as Collection<Pair<*, *>>)
    }

    override fun createBinding(): FragmentPoiSearchBinding {
        return FragmentPoiSearchBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Snapshot of the day, so the submit click saves to the day shown when the view was
        // created.
        selectedDayIndex = dayIndex
        // Zero or negative day keeps the layout's default label.
        if (dayIndex > 0) {
            binding.tvSubmit.setText("保存(第${dayIndex}天)")
        }
        // The toolbar and menu item are optional; without them submitButton stays null and every
        // enable toggle is a no-op.
        requireActivity().findViewById<StateToolBarConstraintLayout?>(R.id.toolbar)?.let { layout ->
            submitButton = layout.toolbar.menu?.findItem(R.id.menu_save)?.actionView?.findViewById<MaterialButton>(R.id.submit)?.apply {
                isEnabled = false
            }
        }
        var pagedList = binding.recyclerView
        pagedList.setLinearLayoutManager()
        pagedList.addDividerDecoration(2131099813)
        val dispatchers = createRecyclerViewHelper(pagedList)
        dispatchers.register(R.layout.item_poi_layout, { view -> ContentCellView(view, contentMap, contentList) }, { _, _, it ->
            if (it is PoiInfoItem) {
                contentMap[it.id] = it
                selectedPois[it.id] = SelectPoi(
                    id = it.id,
                    name = it.name,
                    address = it.address,
                    coverUrl = it.coverUrl.orDefault(""),
                    cityCode = it.cityCode,
                    cityname = it.cityname,
                    longLat = LongLat(it.longitude, it.latitude)
                )
                // Keeps the current selection and reveals tvSubmit once something is selected.
                refreshSubmitState(false)
                // Runs after refreshSubmitState, overriding its destination-based enable with a
                // selection-based one.
                submitButton?.isEnabled = selectedPois.isNotEmpty()
            }
        })

        adapter = SimpleCellDelegateAdapter(dispatchers)
        loadMoreHolder = attachLoadMore(binding.recyclerView, adapter) {
            poiSearchViewModel.queryNextPage()
        }
        // The concat adapter carries the load-more footer, so the list must get it rather than the
        // bare adapter.
        pagedList.adapter = loadMoreHolder.concatAdapter

        var query = poiSearchViewModel.query
        poiSearchViewModel.tripId = screenViewModel.tripId

        lifecycleScope.launch {
            // Destinations load before the search so pairs is filled when the first results
            // refresh the submit state.
            loadDestinations()
            // A keyword search started meanwhile (PoiSearchCallback kind 0) is the page's query now: this first page is that query's.
            query = poiSearchViewModel.query
            poiSearchViewModel.search(query)
        }

        binding.tvSubmit.setOnClickListener {
            // Opened without a day (the feed's edit entry): the first commit's submit handler asks for one in the trip's day sheet.
            if (selectedDayIndex <= 0) return@setOnClickListener app.ui.cell.DebouncedClickListener(this@PoiSearchFragment, 10).onClick(it)
            saveDayPois(selectedDayIndex) {
                refreshSubmitState(true)
            }
        }

        poiSearchViewModel.results.observe(viewLifecycleOwner) {
            // A search's first page (the page counter still at 1) replaces the list (PoiSearchCallback kind 2), from a footer
            // that may load again; a next page goes after it (kind 3). Each steps the counter once its page has places.
            val firstPage = poiSearchViewModel.pager.page == 1
            // A new search's first page drops the current selection and hides tvSubmit; a next page keeps it.
            refreshSubmitState(firstPage)
            if (firstPage) loadMoreHolder.loadMoreAdapter().state = 0
            PoiSearchCallback(if (firstPage) 2 else 3, this)(it)
        }
        // An observer of this page's own: LiveData takes an observer under one lifecycle only (an empty lambda is one
        // instance for every page).
        poiSearchViewModel.status.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Any> {
            override fun onChanged(value: Any) {}
        })
        // A keyword (a category tab, or the search box's search action) and the text typed search again.
        screenViewModel.keyword.observe(viewLifecycleOwner, PoiSearchCallback(0, this)::invoke)
        screenViewModel.searchQuery.observe(viewLifecycleOwner, PoiSearchCallback(1, this)::invoke)
    }

    private fun refreshSubmitState(clearSelectedItems: Boolean) {
        if (clearSelectedItems) {
            selectedPois.clear()
        }
        binding.tvSubmit.setVisibleWithAnimation(selectedPois.isNotEmpty())
        submitButton?.isEnabled = pairs.isNotEmpty()
    }

    private fun saveDayPois(selectDayIndex: Int, observe: () -> Unit) {
        mainThreadDelay(500L)

        // Destinations already planned for this day; new ones are appended after them
        val daySize = pairs.filter { it.second == selectDayIndex.toString() }.size
        // seq continues after the day's existing stops: with 2 already planned and 3 selected, seq
        // becomes 3, 4, 5 in selection order.
        val insertItems = selectedPois.values.mapIndexed { index, poi ->
            ScheduleDestination(
                address = poi.name.orDefault(""),
                addressByLocation = poi.address,
                longLat = poi.longLat,
                cover = poi.coverUrl,
                city = poi.cityname,
                poiId = poi.id,
                cityCode = poi.cityCode,
                createTime = System.currentTimeMillis(),
                sort = daySize + index + 1
            )
        }.toMutableList()

        travelEditViewModel.updateDayPois(
            insertItems,
            selectDayIndex,
            poiSearchViewModel.tripId
        ).observe(viewLifecycleOwner) {
            runCatching {
                it.getOrThrow()
            }.onSuccess {
                observe()
            }.onFailure {
                showToast(it)
            }
        }
    }

    private fun observeSchedule(planId: String, tripId: String, travelId: String) {

        // Only day 1 triggers a request.
        if (travelScheduleViewModel.editState.day == 1) {
            mainThreadDelay(500L)
            val deferred = travelScheduleViewModel.requestDay(
                travelScheduleViewModel.editState.day,
                tripId,
                planId,
                travelId
            )
            deferred.observe(viewLifecycleOwner) { result ->
                result.exceptionOrNull()?.let {
                    showToast(it)
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Relies on the linear manager set in onViewCreated; an empty list yields -1.
        travelScheduleViewModel.selectedDay =
            (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    /** The search's view model (pages, cached results). */
    fun poiViewModel(): PoiSearchViewModel = poiSearchViewModel

    /** The view model the trip's day pages share (scoped to the parent fragment). */
    fun sharedViewModel(): TravelScheduleViewModel = travelScheduleViewModel

    /** The place category searched for. */
    val searchTypeLazy: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) { poiSearchViewModel.category.value.orEmpty() }

    /** The list's load-more footer. */
    val mLoadMoreAdapter: LoadMoreHolder get() = loadMoreHolder

    /** The day the picked places are saved to. */
    val selectDay: Int get() = selectedDayIndex

    /** Searches [input], or [keyword] while no text is typed, among places of category [type] in this page's city; the results go to the list. */
    fun searchPoi(keyword: String, input: String, type: String) {
        poiSearchViewModel.city = cityArg.value
        poiSearchViewModel.category.value = type
        lifecycleScope.launch { poiSearchViewModel.search(input.ifEmpty { keyword }) }
    }

    /** The day the picked places go to (0 or below: none chosen yet). */
    fun selectedDay(): Int = selectedDayIndex

    /** The trip the places are added to (its travelId). */
    fun tripInfo(): PoiSearchViewModel = poiSearchViewModel

    /** Saves the picked places to [day]; [onSaved] runs once they are stored. */
    fun selectDay(day: Int, onSaved: (() -> Unit)?) {
        selectedDayIndex = day
        saveDayPois(day) {
            refreshSubmitState(true)
            onSaved?.invoke()
        }
    }

    /** Shows the submit state again; [clearSelectedItems] drops the current picks first. */
    fun updateContent(clearSelectedItems: Boolean) = refreshSubmitState(clearSelectedItems)

    /** The day picked in the day sheet (app.devicepicker.ActionLambda2 kind 8), the one the picks are saved to. */
    var selectedIndex: Int
        get() = selectedDayIndex
        set(value) { selectedDayIndex = value }

    /** Saves the picked places to [day], as the submit button does, then runs [onSaved] (which closes the day sheet). */
    fun showOptions(day: Int, onSaved: () -> Unit) = saveDayPois(day) {
        refreshSubmitState(true)
        onSaved()
    }

    companion object {
        /** Loads the trip's planned places (day by day), which the list marks as chosen. */
        @JvmStatic
        suspend fun loadData(fragment: PoiSearchFragment) = fragment.loadDestinations()

        /** The same load, in the static form its continuation (app.ui.edit.PoiSearchContinuation) calls. */
        @JvmStatic
        suspend fun search(fragment: PoiSearchFragment) = fragment.loadDestinations()
    }
}
