/*
 * Shows a hotel and the plan's destinations on a map, with a horizontal list of day cells above
 * it. initView wires the toolbar, stores the observed hotel in mScheduleHotel and sets up the day
 * list. updateMarkers turns locationPoints into bitmap markers, draws a route from the hotel to
 * each destination of the chosen day, and zooms to all points. updateMarkers needs mScheduleHotel
 * already observed and locationPoints ordered as destinations followed by the hotel. The lifecycle
 * overrides forward each event to the map view.
 */
package com.seldevex.v.ui.edit

import app.callbacks.RouteColors
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import fragmentargs.argument
import cells.cellTypesOf
import com.github.florent37.expectanim.ExpectAnim
import com.github.florent37.expectanim.core.Expectations
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.layoutmanager.CenterLayoutManager
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.UIMarker
import com.seldevex.v.R
import com.seldevex.v.ui.details.DayFlagsCellView
import com.seldevex.v.databinding.FragmentHotelMapviewLayoutBinding
import com.seldevex.v.databinding.MapMarkerLayout2Binding
import com.seldevex.v.databinding.MapMarkerLayoutBinding
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import com.seldevex.v.ui.edit.vm.HotelViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.map2.LoadingDialogHelper
import com.sylavia.map.sdk.AppMapView
import app.map.AnchorOffset as MarkerOptions
import com.blankj.utilcode.util.ImageUtils
import app.ui.outline.setVisible

class HotelMapViewFragment : AppFragment<FragmentHotelMapviewLayoutBinding>(0) {
    var selectedLocation: LocationPoint? = null
    lateinit var mScheduleHotel: ScheduleHotel
    private var adapter: SimpleCellDelegateAdapter? = null
    /**
     * Throws if read before initView has stored the adapter.
     */
    val mDayFlagAdapter: SimpleCellDelegateAdapter get() = adapter!!
    private val hotelViewModel: HotelViewModel by viewModels()
    val tripPlanViewModel: TripPlanViewModel by activityViewModels()
    private val hotelId: Long by argument("id")
    val travelId: Long by argument("travelId")
    var placeholder: Map<String, List<ScheduleDestination>> = emptyMap()
    var locationPoints = ArrayList<LocationPoint>()
    val selectionHand = SelectionHand<Int>()

    override fun createBinding(): FragmentHotelMapviewLayoutBinding {
        return FragmentHotelMapviewLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(binding: FragmentHotelMapviewLayoutBinding) {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // The hotel arrives asynchronously, so mScheduleHotel stays uninitialized until the first
        // emission, and updateMarkers reading it earlier throws.
        hotelViewModel.getHotel(hotelId).observe(viewLifecycleOwner) { hotel ->
            mScheduleHotel = hotel
        }
        this.binding.recyclerView.layoutManager =
            CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val cellTypes = cellTypesOf(this.binding.recyclerView)
        // Every DayFlagsCellView gets the same selectionHand, so the cells share one selection
        // state.
        cellTypes.register(
            { parent: ViewGroup -> layoutInflater.inflate(R.layout.list_cell_tips_item_add, parent, false) },
            { itemView: View -> DayFlagsCellView(itemView, selectionHand) }
        )
        val daysAdapter = SimpleCellDelegateAdapter(cellTypes)
        this.binding.recyclerView.adapter = daysAdapter
        adapter = daysAdapter
        // Slide the hotel card in once the layout has been measured
        binding.root.doOnLayout {
            ExpectAnim()
                .expect(binding.hotelCard)
                .toBe(Expectations.bottomOfParent())
                .toAnimation()
                .setDuration(300L)
                .setStartDelay(400L)
                .start()
        }
    }

    suspend fun updateMarkers(
        dispatch: Boolean,
        selectedDay: Int,
        destinations: List<ScheduleDestination>
    ) {
        LoadingDialogHelper.showFragmentLoadingDelayed(this, 500L)
        // The last point is the hotel, every other point is a destination of the plan
        val markers = locationPoints.mapIndexed { index, location ->
            val showLabel = binding.showLabelSwitch.isChecked
            // The index picks the layout: with 4 points, indices 0 to 2 become destination markers
            // numbered 1 to 3, and index 3 becomes the hotel marker. destinations must hold at
            // least locationPoints.size - 1 entries, or destinations[index] throws.
            val markerView = if (index == locationPoints.size - 1) {
                MapMarkerLayoutBinding.inflate(layoutInflater).also {
                    it.tvLabel.text = "住"
                }.root
            } else {
                val markerBinding = MapMarkerLayout2Binding.inflate(layoutInflater)
                val scheduleDestination = destinations[index]
                val sequence = index + 1
                markerBinding.tvIndex.text = sequence.toString()
                markerBinding.tvAddress.text = scheduleDestination.address
                // Each destination gets the route color for its index, so a marker's tint follows
                // its position in the list.
                markerBinding.ivMarker.imageTintList =
                    ColorStateList.valueOf(RouteColors.colorAt(index))
                // The label switch's state is read when the markers are built, so toggling it
                // later has no effect until updateMarkers runs again.
                markerBinding.labelContainer.setVisible(showLabel)
                markerBinding.root
            }
            // The inflated view is rendered to a bitmap, which the map uses as the marker icon.
            val markerIcon = ImageUtils.view2Bitmap(markerView)
            UIMarker(1.0f, markerIcon, location.latitude, location.longitude, 16)
        }
        binding.mapView.addMarkers(MarkerOptions(0.0f, 5, dispatch), markers)
        val mapView = binding.mapView
        // Only destinations whose day converts to selectedDay get a route, for example day 2 keeps
        // just the day-2 stops, while markers are drawn for all points.
        val filter = destinations.filter {
            it.day.toInt() == selectedDay
        }
        val scheduleHotel = mScheduleHotel
        // Each kept destination is paired with the hotel, giving one hotel-to-destination pair per
        // route.
        val routes = withContext(Dispatchers.IO) {
            filter.map { destination -> scheduleHotel to destination }
        }
        val routeLines = mapView.planRoutes(routes, "", 4)
        mapView.drawRoutes(routeLines)
        // Zooms to every location point, not only those of the selected day.
        binding.mapView.zoomToPoints(locationPoints)
        // Reached only if every earlier step returns normally; an exception above leaves the
        // loading dialog showing.
        LoadingDialogHelper.dismissLoading()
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

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The saved state is passed on so the map view can restore itself; the other overrides
        // forward pause, resume and destroy in the same way.
        binding.mapView.onCreate(savedInstanceState)
    }
}
