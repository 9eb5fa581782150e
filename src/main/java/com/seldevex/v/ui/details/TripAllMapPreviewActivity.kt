/*
 * Shows one trip's places on a map, one day at a time. onCreate reads the trip id and the first
 * day from the intent, then fills a horizontal row of day tags from the trip's day counts. Each
 * time the counts arrive, it sets up the map view model with the chosen day. The model's day, also
 * set by tapping a tag, drives showDay, which follows that day's places, loads them into
 * mapAdapter and draws the routes. The MapView receives the activity's create, resume, pause and
 * destroy calls.
 */
package com.seldevex.v.ui.details

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cells.bindK
import cells.addCellDelegate
import com.amap.api.maps.model.Marker
import com.blankj.utilcode.util.BarUtils
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.android.base.layoutmanager.CenterLayoutManager
import com.seldevex.datasource.AppPreferences
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.ActivityAllTravelDetailsOfMapviewLayoutBinding
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import com.seldevex.v.ui.vm.MapViewModel
import dimens.dp as dpInt
import app.travel.schedule.MapScenesData
import app.callbacks.RouteLoadCoroutine
import app.travel.schedule.ScheduleMapper
import app.util2.AppUtils
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData
import com.seldevex.datasource.local.entities.DestinationBaseStatistics
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import kotlinx.coroutines.launch
import util.setStatusBarStyle

class TripAllMapPreviewActivity : AppCompatActivity(R.layout.activity_all_travel_details_of_mapview_layout) {

    /**
     * Inflated on first use. onCreate sets its root as the content view, so every view used here
     * comes from this binding.
     */
    private val bindingLazy = lazy {
        ActivityAllTravelDetailsOfMapviewLayoutBinding.inflate(layoutInflater)
    }
    val binding get() = bindingLazy.value


    val travelScheduleViewModel: TravelScheduleViewModel by viewModels()
    private val mapViewModel: MapViewModel by viewModels()


    /**
     * The day number of the last tapped tag, read back from that tag's text.
     */
    var selectedDay = 0

    /**
     * The route type code set by setRouteWay; it is 4 until then.
     */
    var spanCount = 4

    /**
     * The scenes that showDay fills and setRouteWay reroutes. A fresh one replaces it each time
     * the day counts arrive.
     */
    var mapAdapter = MapScenesData()

    private var adapter:SimpleCellDelegateAdapter?=null

    /**
     * The places of the day on show, kept so showDay can remove this observer first. Without that,
     * every earlier day would keep redrawing the map.
     */
    private var dayPlaces: LiveData<*>? = null

    private val selectionHandLazy = lazy {
        SelectionHand<Int>()
    }
    val selectionHand: SelectionHand<Int> get() = selectionHandLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        setStatusBarStyle(this, !AppPreferences.isNightMode())
        setContentView(binding.root)
        // The MapView gets the saved state here, and its other lifecycle calls are forwarded at
        // the end of this class.
        binding.mapView.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        val travelId: Long = intent.getLongExtra("travelId",0)

        selectionHand.selectData = intent.getIntExtra("day",1)
        // Days count from 1 and positions from 0, so day 3 selects position 2, and the default day
        // 1 gives position 0.
        selectionHand.selectPosition = selectionHand.selectData!!.minus(1)

        binding.summaryRv.apply {
            addItemDecoration(SpacesItemDecoration(8.dpInt, 0))
            layoutManager=CenterLayoutManager(this@TripAllMapPreviewActivity,RecyclerView.HORIZONTAL,false)
        }.let { recyclerView ->
            val cellBuilder = recyclerView.bindK()
            cellBuilder.addCellDelegate({ DayTagView(this) }) { itemView, item: Pair<String,Int> ->
                itemView.headView().tag = item.first
                (itemView.headView() as android.widget.TextView).text = "DAY ${item.first}"
                // The tag holds the day as text, so tapping the tag "3" sets selectedDay to 3 and
                // asks the view model for day 3.
                itemView.headView().click(500) {
                    selectedDay = it.tag.toString().toInt()
                    mapViewModel.setDay(selectedDay)
                }
            }
            SimpleCellDelegateAdapter(cellBuilder).also { recyclerView.adapter = it }
        }.also {
            adapter = it
        }

        val dayCountsFlow = travelScheduleViewModel.dayCountsFlow(travelId).asLiveData()
        dayCountsFlow.observe(this@TripAllMapPreviewActivity) {
            // The day row: one tag per day with places, the day's number as its text.
            adapter?.submitList(it.filterIsInstance<DestinationBaseStatistics>().map { day -> Pair(day.day.toString(), day.numbers) })
            // Every emission of the counts sets the model up again with the selected day.
            mapViewModel.setup(selectionHand.selectData)
            mapAdapter = MapScenesData()
        }
        // The map shows the places and routes of the day picked (setup, then a tag's tap).
        mapViewModel.day.observe(this@TripAllMapPreviewActivity) { day -> showDay(travelId, day) }

        binding.mapView.setOnPolylineClickListener { p -> }

        binding.currentLocation.setOnClickListener { binding.mapView.moveToMyLocation() }
        // A marker that carries a MapSceneBean runs that bean's callback with the bean itself.
        // Returning false keeps the map's own handling of the marker click.
        binding.mapView.setOnMarkerClickListener { marker: Marker ->
            val tag = marker.`object`
            if(tag!=null && tag is MapSceneBean){
                tag.callback(tag)
            }
            false
        }
    }

    /** Reads the places of [day] (from 1) of the guide [travelId] and draws them, with their routes and totals. */
    fun showDay(travelId: Long, day: Int) {
        dayPlaces?.removeObservers(this)
        // The places query counts days from 0, so day 1 reads index 0.
        travelScheduleViewModel.scheduleDestinationsPagingFlow(travelId, day - 1).also { dayPlaces = it }.observe(this) { places ->
            val destinations = places.filterIsInstance<ScheduleDestEntity>().map { ScheduleMapper.toDestination(it) }
            lifecycleScope.launch {
                // Read once, so this run keeps the same scenes even if mapAdapter is replaced in
                // the meantime.
                val scenes = mapAdapter
                AppUtils.loadScenes(scenes, destinations.toMutableList(), true)
                RouteLoadCoroutine(this@TripAllMapPreviewActivity, scenes)(this)
            }
        }
    }

    /**
     * Switches the routes between the places to the route way [name] of type [type] (RouteTypeRegistry's
     * code, which the route search takes as spanCount): shows its name and redraws the day's map with it.
     */
    fun setRouteWay(name: String, type: Int) {
        binding.textView.text = "路线:" + name
        spanCount = type
        // Reuses the places already in mapAdapter and does not query any day's places again.
        lifecycleScope.launch { RouteLoadCoroutine(this@TripAllMapPreviewActivity, mapAdapter)(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }
}
