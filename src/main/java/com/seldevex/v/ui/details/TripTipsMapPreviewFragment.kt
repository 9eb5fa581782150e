/*
 * Shows a horizontal strip of trip days over a map view that belongs to the hosting activity, and
 * loads one day's schedule when a day cell is clicked. initView must run first: it reads the
 * travel id and starting day from the activity intent, wires the list, and streams the day list
 * from TravelScheduleViewModel into the adapter. A click on a cell calls loadDayPlan with a
 * one-based day. loadDayPlan shows a delayed loading indicator and dismisses it when the schedule
 * flow emits. The activity's map view is state this fragment holds, and onDestroy tears it down.
 */
package com.seldevex.v.ui.details

import app.cells.CellFactory
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.sylavia.map.sdk.AppMapView
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.android.base.layoutmanager.CenterLayoutManager
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentNewTripTipsMapPreviewLayoutBinding
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import com.seldevex.v.ui.vm.MapViewModel
import dimens.dp2px
import app.map2.LoadingDialogHelper
import app.recycler.RecyclerViewHelper
import app.travel.schedule.MapScenesData

@StabilityInferred(parameters = 0)
class TripTipsMapPreviewFragment :
    AppFragment<FragmentNewTripTipsMapPreviewLayoutBinding>(0) {
    /**
     * Assigned in initView; reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SimpleCellDelegateAdapter
    lateinit var tipsHolder: MapScenesData
    var selectedDay = 0
    private val travelViewModel by viewModels<TravelScheduleViewModel>()
    private val mapViewModel by viewModels<MapViewModel>()
    var tabIndex = 4
    /**
     * Assigned in initView and used again in onDestroy, so initView must have run before the
     * fragment is destroyed.
     */
    lateinit var mMapView: AppMapView
    /**
     * Created on first access; initView fills it with the selected day and its list position.
     */
    val selectionHand by lazy { SelectionHand<Int>() }

    override fun initView(binding: FragmentNewTripTipsMapPreviewLayoutBinding) {
        binding.toolbar.setNavigationOnClickListener {
           requireActivity().finish()
        }
        // The map is looked up in the activity's view tree, not in this fragment's layout, so the
        // hosting activity must contain a view with R.id.map; otherwise the !! throws.
        mMapView = requireActivity().findViewById(R.id.map)!!
        // A missing travelId extra falls back to 0, and that value is passed to dayCountsFlow and
        // to every loadDayPlan call.
        val travelId = requireActivity().intent.getLongExtra("travelId", 0)
        // The intent's day is one-based and the position zero-based: with no extra the day
        // defaults to 1 and the position becomes 0; day 3 gives position 2.
        selectionHand.selectData = requireActivity().intent.getIntExtra("day", 1)
        selectionHand.selectPosition = (selectionHand.selectData!! as Number).toInt() - 1

        binding.recyclerView.addItemDecoration(SpacesItemDecoration(dp2px(8), 0))
        binding.recyclerView.layoutManager = CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val helper = RecyclerViewHelper.createHelper(binding.recyclerView)
        // Clicks turn the zero-based adapter position back into a one-based day, so position 0
        // loads day 1. The clicked item's toString() is passed as accurateAreaCode.
        helper.addCell(CellFactory(this, 6)) { _, position, item ->
            loadDayPlan(position + 1, travelId, item.toString())
        }
        adapter = SimpleCellDelegateAdapter(helper)
        binding.recyclerView.adapter = adapter

        val viewModel = travelViewModel
        // The flow is collected inside a liveData builder, so collection runs only while the
        // observer is active. It follows the fragment's own lifecycle, not its view's. Each
        // emitted list is handed to submitList.
        liveData {
            viewModel.dayCountsFlow(travelId).collect {
                emit(it)
            }
        }.observe(this) { days ->
            adapter.submitList(days)
        }

        mMapView.setOnPolylineClickListener { polyline ->
        }

        binding.tvAction.setOnClickListener{

        }

        mMapView.setOnMarkerClickListener { marker, _, _, _ ->
            true
        }
    }

    /**
     * Builds the binding by hand. missingId is set to each id just before that id is looked up, so
     * the exception names the first required view that is absent. The root must be a FrameLayout,
     * or the cast throws ClassCastException.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_new_trip_tips_map_preview_layout, null, false)
        val root = view as FrameLayout
        var missingId = 2131362873
        val tvAction = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362873)
        if (tvAction != null) {
            missingId = 2131363103
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363103)
            if (toolbar != null) {
                missingId = 2131363185
                val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363185)
                if (titleView != null) {
                    missingId = 2131363250
                    val tipsView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363250)
                    if (tipsView != null) {
                        missingId = 2131363321
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363321)
                        if (recyclerView != null) {
                            return FragmentNewTripTipsMapPreviewLayoutBinding(root, tvAction, toolbar, titleView, tipsView,
                                recyclerView)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super and destroys the activity-owned map view when this fragment is
        // destroyed, not each time its view goes away.
        mMapView.destroyMap()
    }

    /**
     * day is one-based, as produced by the cell click handler; index is the travel id read in
     * initView.
     */
    fun loadDayPlan(day: Int, index: Long, accurateAreaCode: String) {
        // Show the loading indicator only if loading takes longer than 500 ms
        LoadingDialogHelper.showFragmentLoadingDelayed(this, 500L)

        val viewModel = travelViewModel
        // Each call builds its own LiveData observed with viewLifecycleOwner, so its collection
        // stops when the fragment's view is destroyed. The loading indicator is dismissed on every
        // emission, including the first.
        liveData {
            viewModel.scheduleDestinationsFlow(index, day).collect {
                emit(it)
            }
        }.observe(viewLifecycleOwner) {
            LoadingDialogHelper.dismissLoading()
        }
    }
}
