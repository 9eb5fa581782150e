/*
 * A place picker screen pairing a map with a searchable, paged list of places. Text edits and
 * load-more requests both call LocationSearch.searchLocation with the current text, and its tiles
 * flow refills the list adapter. Tapping a place sets selectedPoint and shows it with a single
 * marker that is added once and then moved, with the camera following. The map view's create,
 * resume, pause and destroy calls are forwarded from the fragment lifecycle.
 */
package com.seldevex.v.ui.location

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import tracking.ErrorTrackerHolder
import cells.recyclerViewHelper
import com.seldevex.android.base.loadmore.attachLoadMore
import app.map.AnchorOffset
import recycler.setLinearLayoutManager
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.map.core.UIMarker
import com.seldevex.v.databinding.FragmentSelectLocationLayoutBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LocationSelectFragment :
    AppFragment<FragmentSelectLocationLayoutBinding>(0) {

    /**
     * Holds the inner cell adapter, not the load-more wrapper; it stays null until onViewCreated
     * assigns it, so tile updates arriving before then are dropped.
     */
    var adapter: SimpleCellDelegateAdapter? = null

    override fun createBinding(): FragmentSelectLocationLayoutBinding =
        FragmentSelectLocationLayoutBinding.inflate(layoutInflater)

    /**
     * Set by the first showLocation call so later calls move the existing marker instead of adding
     * another.
     */
    var hasMarker = false

    var selectedPoint: LocationPoint? = null

    val pendingCalls = ErrorTrackerHolder()

    val selectionHand: SelectionHand<Any?> by lazy {
        SelectionHand()
    }

    /**
     * Last text searched; load-more reuses it and the text watcher compares against it.
     */
    var searchText = ""

    /** The place search whose pages fill the list. */
    val locationSearch = LocationSearch(this)

    /**
     * Lazy because requireContext only works once the fragment is attached; the drawable is
     * rasterised to a 44 by 44 bitmap.
     */
    private val markerIcon: Bitmap by lazy {
        ContextCompat.getDrawable(
            requireContext(),
            2131165562
        )!!.toBitmap(44, 44)
    }

    /**
     * Null points are ignored; the update runs on the lifecycle scope, so it does not run once the
     * fragment's lifecycle is destroyed.
     */
    fun updateLocation(point: LocationPoint?) {
        if (point != null) {
            lifecycleScope.launch {
                selectedPoint = point
                showLocation(point)
            }
        }
    }

    // Adds the marker on first use, afterwards only moves it
    fun showLocation(point: LocationPoint) {
        if (!hasMarker) {
            hasMarker = true
            binding.mapView.addLocationMarker(
                point,
                AnchorOffset(0.0f, 7, false),
                UIMarker(1.0f, markerIcon)
            )
        } else {
            binding.mapView.moveMarker(point)
        }

        binding.mapView.moveCameraTo(point)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapView.onCreateMap(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        lifecycleScope.launch {
            locationSearch.tiles.collectLatest { tiles ->
                adapter?.updateData(tiles)
            }
        }

        val recyclerView = binding.recyclerView
        recyclerView.setLinearLayoutManager()
        val helper = recyclerView.recyclerViewHelper()
        // Only a PoiInfoItem click selects a place; its coordinates become the new selected point.
        helper.register(app.cells.CellFactory(this, 14)) { _, _, data ->
            (data as? PoiInfoItem)?.let { updateLocation(LocationPoint(it.latitude, it.longitude)) }
        }
        val cellAdapter = SimpleCellDelegateAdapter(helper)
        // Wraps the adapter with load-more support
        recyclerView.adapter = recyclerView.attachLoadMore(cellAdapter) {
            lifecycleScope.launch {
                locationSearch.searchLocation(searchText)
            }
        }.concatAdapter
        this.adapter = cellAdapter

        // Re-centres on the last chosen place; does nothing before one is chosen.
        binding.button.setOnClickListener {
            selectedPoint?.let { showLocation(it) }
        }

        // The confirm button returns the selected place (the list's, not the recentred point) and closes the picker.
        binding.root.findViewById<View>(com.seldevex.v.R.id.btnConfirm)!!.setOnClickListener(app.ui.cell.DebouncedClickListener(this, 23))

        binding.editText.doAfterTextChanged { editable ->
            val value = editable?.toString().orEmpty()
            // Skips the search when the text did not actually change, avoiding a duplicate
            // request.
            if (searchText != value) {
                searchText = value

                lifecycleScope.launch {
                    locationSearch.searchLocation(searchText)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResumeMap()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPauseMap()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroyMap()
    }
}
