package com.seldevex.app.mood

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.dispatch.SwitchClickListener
import app.collectors.DebouncedClickListener2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.databinding.MoodFragmentStoryPageLayoutBinding
import com.seldevex.app.mood.utils.MapStyleModel
import com.seldevex.app.mood.vm.FootNoteViewModel
import com.seldevex.app.mood.vm.LocationManagerViewModel
import com.seldevex.map.core.LocationPoint
import app.glide.SingletonProvider
import app.export.ui.ProviderLambda
import app.mood.flow.FootNoteLoadAllJob
import app.mood.flow.FootNoteSelectLoader
import app.map2.LoadingDialogHelper
import app.map2.MapAssetUtils
import kotlinx.coroutines.launch
import app.base.livedata.LiveDataObserverWrapper
import threads.MainThread
import app.mood.ui.ApplyMapStyleCoroutine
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

class FragmentFootprintMapStoryPage :
    AppFragment<MoodFragmentStoryPageLayoutBinding>(0) {
    val footNoteViewModel: FootNoteViewModel by viewModels()
    val locationViewModel: LocationManagerViewModel by viewModels()
    @JvmField
    var location: LocationPoint? = null
    val bottomSheet: BottomSheetBehavior<LinearLayoutCompat> by lazy {
        BottomSheetBehavior.from(binding.bottomSheetLayout)
    }
    private val storyState by lazy(FootprintStoryPageSupplier(this, 2))
    @JvmField
    var hideOverlay: Boolean = false

    @JvmField
    val selectionHand = SelectionHand<NoteFootEntity>()

    private val page by lazy(LazyThreadSafetyMode.NONE, ProviderLambda(20))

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

    private val provider by lazy(ProviderLambda(21))

    private val extraProvider by lazy(ProviderLambda(22))

    override fun createBinding(): MoodFragmentStoryPageLayoutBinding {
        return MoodFragmentStoryPageLayoutBinding.inflate(layoutInflater)
    }

    override fun initData(binding: MoodFragmentStoryPageLayoutBinding, savedInstanceState: Bundle?) {
        binding.mapView.onCreateMap(savedInstanceState)


        bottomSheet.isHideable = true
        bottomSheet.peekHeight = 0
        bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        MapAssetUtils.launch(this, FootprintMapStyleLoader(this, null))


        binding.mapView.setOnMapLoadedListener(FootprintStoryPageSupplier(this, 1))
        footNoteViewModel.reports.observe(viewLifecycleOwner, LiveDataObserverWrapper(FootprintTrackListCallback(this, 0), 4))
        footNoteViewModel.selection.observe(viewLifecycleOwner, LiveDataObserverWrapper(FootprintTrackListCallback(this, 1), 4))
        MapAssetUtils.launch(this, StoryAdapterCoroutine(this, null))
        bottomSheet.addBottomSheetCallback(StoryBottomSheetCallback(this))
        binding.toolbar.setNavigationOnClickListener(SwitchClickListener(this, 7))


        lifecycleScope.launch(block = LifecycleCollector(this, null))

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

    fun onDateChecked() {
        if (binding.dateCheckBox.isChecked) {
            val dialogRef = LoadingDialogHelper.dialogRef
            LoadingDialogHelper.handler.postDelayed(StoryPageRunnable(this, 1), 200L)
            footNoteViewModel.viewModelScope.launch(block = FootNoteLoadAllJob(footNoteViewModel, selectionHand.selectList, null))
        } else {
            LoadingDialogHelper.dismissLoading()
            MapAssetUtils.launch(
                this,
                MapStyleLoader(this, emptyList(), null, false, hideOverlay)
            )
        }
    }

    fun onSummaryChecked() {
        if (binding.summaryCheckBox.isChecked) {
            val dialogRef = LoadingDialogHelper.dialogRef
            LoadingDialogHelper.handler.postDelayed(StoryPageRunnable(this, 1), 200L)
            footNoteViewModel.viewModelScope.launch(block = FootNoteSelectLoader(footNoteViewModel, selectionHand.selectList, null))
        } else {
            MapAssetUtils.launch(this, FootprintMarkerLoader(false, this, emptyList(), null))
        }
    }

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

        @JvmStatic
        fun getProvider(fragment: FragmentFootprintMapStoryPage): SingletonProvider {
            return fragment.provider as SingletonProvider
        }

        @JvmStatic
        fun collapseSheet(fragment: FragmentFootprintMapStoryPage) {
            fragment.onBackPressedCallback.isEnabled = false
            MainThread.postDelayed(StoryPageRunnable(fragment, 0), 200L)
        }

        @JvmStatic
        fun applyMapStyle(fragment: FragmentFootprintMapStoryPage, style: MapStyleModel) {
            if (style.extraName.isNotEmpty() && style.dataName.isNotEmpty()) {
                MapAssetUtils.launch(fragment, ApplyMapStyleCoroutine(fragment, style, null))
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
