/*
 * Shows a map with a bottom sheet, with data from FootNoteViewModel and LocationManagerViewModel.
 * initData creates the map, starts the sheet hidden, launches style and adapter loading, and
 * observes the view model's reports and selection for the life of the view. onDateChecked and
 * onSummaryChecked read their checkboxes. When a box is checked, they post a delayed step and
 * start loading in the view model's scope; when it is unchecked, they reload that layer with empty
 * data. The map follows the fragment's pause, resume and view teardown, and collapseSheet and
 * applyMapStyle are static helpers that take the fragment explicitly.
 */
package com.seldevex.app.mood

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.dispatch.FinishWithTransitionClickListener
import app.collectors.DebouncedClickListener2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.databinding.MoodFragmentStoryPageLayoutBinding
import com.seldevex.app.mood.utils.MapStyleModel
import com.seldevex.app.mood.vm.FootNoteViewModel
import com.seldevex.app.mood.vm.LocationManagerViewModel
import com.seldevex.map.core.LocationPoint
import app.mood.flow.FootNoteLoadAllJob
import app.mood.flow.FootNoteSelectLoader
import app.map2.LoadingDialogHelper
import app.map2.MapAssetUtils
import kotlinx.coroutines.launch
import app.base.livedata.LiveDataObserverWrapper
import app.map2.LoadingDialogHelper.mainHandler as MainThread
import app.mood.ui.FootprintLocationCallback
import app.mood.ui.FootprintMapStyleLoader
import app.mood.ui.FootprintMarkerLoader
import app.mood.ui.FootprintStoryPageSupplier
import app.mood.ui.FootprintTrackListCallback
import app.mood.ui.LifecycleCollector
import app.mood.ui.MapStyleLoader
import app.mood.ui.StoryAdapterCoroutine
import app.mood.ui.StoryBottomSheetCallback
import app.mood.ui.StoryPageCheckedListener
import app.mood.ui.StoryPageClickListener
import app.mood.ui.StoryPageRunnable
import app.map.PolylineOptions2
import app.map.track.TrackDrawer
import app.map.track.TrackLayerState

class FragmentFootprintMapStoryPage :
    AppFragment<MoodFragmentStoryPageLayoutBinding>(0) {
    /**
     * Both view models are scoped to this fragment, so they outlive a view teardown but not the
     * fragment itself.
     */
    val footNoteViewModel: FootNoteViewModel by viewModels()
    val locationViewModel: LocationManagerViewModel by viewModels()
    @JvmField
    var location: LocationPoint? = null
    /**
     * Lazy, so it must not be read before the binding exists; initData is the first reader shown.
     */
    val bottomSheet: BottomSheetBehavior<LinearLayoutCompat> by lazy {
        BottomSheetBehavior.from(binding.bottomSheetLayout)
    }
    /**
     * A Lazy<Int> read through .value. The supplier's result is cast to Int once, on first access,
     * and a non-Int result throws ClassCastException there.
     */
    val maxSheetHeight = lazy { FootprintStoryPageSupplier(this, 2)() as Int }
    /**
     * Passed as the labels argument when onDateChecked clears the date layer.
     */
    @JvmField
    var hideOverlay: Boolean = false

    /** Whether the day's track line is drawn over the map. */
    @JvmField
    var showTrackOverlay: Boolean = false

    /** Draws the track polylines on the map. */
    val trackDrawer = lazy { TrackDrawer() }

    /** Style of the track polyline; its colour follows the map style. */
    val polylineOptions = lazy { PolylineOptions2() }

    /** The stop markers and the line of the shown track. */
    val trackLayer = lazy { TrackLayerState() }

    /** Whether a track has been drawn on the map yet. */
    val hasTracks: Boolean
        get() = trackLayer.isInitialized()

    /**
     * Its selectList is what both checkbox handlers pass to their loading jobs.
     */
    @JvmField
    val selectionHand = SelectionHand<String>()

    /**
     * Enabled from the start. A back press in the expanded or collapsed state disables this
     * callback and collapses the sheet. In any other state, such as hidden or settling, the press
     * is consumed and nothing happens.
     */
    @JvmField
    val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED
                || bottomSheet.state == BottomSheetBehavior.STATE_COLLAPSED
            ) {
                isEnabled = false
                collapseSheet(this@FragmentFootprintMapStoryPage)
            }
        }
    }

    override fun createBinding(): MoodFragmentStoryPageLayoutBinding {
        return MoodFragmentStoryPageLayoutBinding.inflate(layoutInflater)
    }

    override fun initData(binding: MoodFragmentStoryPageLayoutBinding, savedInstanceState: Bundle?) {
        binding.mapView.onCreateMap(savedInstanceState)


        // A zero peek height together with isHideable lets the sheet start fully off screen until
        // something changes its state.
        bottomSheet.isHideable = true
        bottomSheet.peekHeight = 0
        bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        lifecycleScope.launch { FootprintMapStyleLoader(this@FragmentFootprintMapStoryPage).load() }


        // FootprintStoryPageSupplier(this, 1) runs once the map finishes loading, and its result
        // is ignored.
        binding.mapView.setOnMapLoadedListener { FootprintStoryPageSupplier(this, 1)() }
        // Observers bound to viewLifecycleOwner detach at onDestroyView, so a recreated view
        // registers fresh ones here.
        footNoteViewModel.reports.observe(viewLifecycleOwner, LiveDataObserverWrapper(FootprintTrackListCallback(this, 0), 4))
        footNoteViewModel.selection.observe(viewLifecycleOwner, LiveDataObserverWrapper(FootprintTrackListCallback(this, 1), 4))
        MapAssetUtils.launch(this, StoryAdapterCoroutine(this, null))
        bottomSheet.addBottomSheetCallback(StoryBottomSheetCallback(this))
        binding.toolbar.setNavigationOnClickListener(FinishWithTransitionClickListener(this))


        lifecycleScope.launch { LifecycleCollector(this@FragmentFootprintMapStoryPage)() }

        binding.backPress.setOnClickListener(DebouncedClickListener2(this, 11))
        val onCheckListener1 = StoryPageCheckedListener(this, 0)
        binding.primaryButton.setOnClickListener(StoryPageClickListener(this, binding, 0))
        binding.dateCheckBox.addOnCheckedStateChangedListener(onCheckListener1)
        binding.summaryCheckBox.addOnCheckedStateChangedListener(
            StoryPageCheckedListener(this, 1)
        )
        binding.mapView.setOnMarkerClickListener(FootprintLocationCallback(this, binding))
        binding.secondaryButton.setOnClickListener(
            StoryPageClickListener(this, binding, 1)
        )
        binding.actionText.setOnClickListener(
            StoryPageClickListener(this, binding, 2)
        )
    }

    /**
     * When checked, posts StoryPageRunnable(this, 1) 200 ms later on the main handler and loads
     * the selected notes in viewModelScope, which keeps running across view teardown. When
     * unchecked, dismisses the loading dialog and reloads the style with an empty list and the
     * current hideOverlay as labels.
     */
    fun onDateChecked() {
        if (binding.dateCheckBox.isChecked) {
            val dialogRef = LoadingDialogHelper.currentDialog
            LoadingDialogHelper.mainHandler.postDelayed(StoryPageRunnable(this, 1), 200L)
            footNoteViewModel.viewModelScope.launch { FootNoteLoadAllJob(footNoteViewModel, selectionHand.selectList)() }
        } else {
            LoadingDialogHelper.dismissLoading()
            lifecycleScope.launch {
                MapStyleLoader(this@FragmentFootprintMapStoryPage, emptyList(), hideOverlay = false, labels = hideOverlay).load()
            }
        }
    }

    /**
     * Follows the same shape as onDateChecked, but the selection loader also receives the
     * launching coroutine's scope. Unchecking launches FootprintMarkerLoader with false and an
     * empty list and leaves the dialog alone.
     */
    fun onSummaryChecked() {
        if (binding.summaryCheckBox.isChecked) {
            val dialogRef = LoadingDialogHelper.currentDialog
            LoadingDialogHelper.mainHandler.postDelayed(StoryPageRunnable(this, 1), 200L)
            footNoteViewModel.viewModelScope.launch { FootNoteSelectLoader(footNoteViewModel, selectionHand.selectList)(this) }
        } else {
            MapAssetUtils.launch(this, FootprintMarkerLoader(false, this, emptyList()))
        }
    }

    /**
     * The map lives in the view, so it is destroyed with the view rather than with the fragment;
     * onPause and onResume forward the matching events.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.mapView.destroyMap()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.pauseMap()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.resumeMap()
    }

    companion object {

        /** The track line style; its clearExisting flag says whether the next draw replaces the old lines. */
        @JvmStatic
        fun getMapState(fragment: FragmentFootprintMapStoryPage): PolylineOptions2 = fragment.polylineOptions.value

        /**
         * Turns off back handling first, so a back press during the 200 ms delay goes to the next
         * handler; then posts StoryPageRunnable(fragment, 0) on the shared main handler.
         */
        @JvmStatic
        fun collapseSheet(fragment: FragmentFootprintMapStoryPage) {
            fragment.onBackPressedCallback.isEnabled = false
            MainThread.postDelayed(StoryPageRunnable(fragment, 0), 200L)
        }

        /**
         * Both names must be non-empty for the style assets to load asynchronously in the
         * fragment's lifecycleScope. If either is empty, for example extraName "x" with dataName
         * "", setCustomStyle gets three zero-length arrays at once.
         */
        @JvmStatic
        fun applyMapStyle(fragment: FragmentFootprintMapStoryPage, style: MapStyleModel) {
            if (style.extraName.isNotEmpty() && style.dataName.isNotEmpty()) {
                fragment.lifecycleScope.launch { MapAssetUtils.loadMapAssets(fragment.binding.mapView, style.extraName, style.dataName) }
            } else {
                val byteArray = ByteArray(0)
                fragment.binding.mapView.setCustomStyle(
                    byteArray,
                    byteArray,
                    byteArray
                )
            }
        }
    }
}
