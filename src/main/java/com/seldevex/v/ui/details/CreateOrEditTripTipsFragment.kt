/*
 * Shows a trip on a map together with a strip of day chips and a list of tips for the chosen day.
 * onLazyLoad fills the day chips and then loads tips for the first day. loadTripTips is the single
 * entry point for switching days: day-chip taps, map load and the day-select event all call it,
 * and it feeds the tips adapter through submitData. resetInput empties that list, hides it and
 * closes the keyboard; it runs on a map long-press, on cleared search text and on taps of tips
 * that are not POIs. The map view's create, pause, resume and destroy calls follow the fragment's
 * own lifecycle.
 */
package com.seldevex.v.ui.details

import com.blankj.utilcode.util.KeyboardUtils
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.SimpleArrayMap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.android.base.layoutmanager.CenterLayoutManager
import com.seldevex.android.base.views.TriangleView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.map.core.UIMarker
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentCreateEdtiTripTipsLayoutBinding
import com.seldevex.v.event.SelectPoiEvent
import com.seldevex.v.ui.cells.MapViewDayCellView
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel
import com.seldevex.v.ui.vm.MapViewModel
import cells.createCellRegistry
import dimens.dp
import fragmentargs.observeFragmentArg
import fragmentargs.observeFragmentStringArg
import guide.GuideBuilder
import app.map2.LoadingDialogHelper as LoadingDialogs
import app.map.AnchorOffset
import popup.TriangleTextPopupWindow
import popupext.createTipsPopup
import app.ui2.addDividerDecoration
import recycler.setLinearLayoutManager
import app.callbacks.CreateTripTipsCallback
import guide.GuideStyles as GuideConstraints
import guide.GuideMargin
import factories.BlurShadowPaint as RoundedShape
import app.ui.outline.setVisibleWithAnimation
import kotlinx.coroutines.launch
import app.travel.schedule.ScheduleDestinationsFlow

@StabilityInferred(parameters = 0)
class CreateOrEditTripTipsFragment : AppFragment<FragmentCreateEdtiTripTipsLayoutBinding>(0) {
  /**
   * Read from the fragment arguments under "travelId"; it keys both the day-count and the per-day
   * destination queries.
   */
  val travelId: Long by observeFragmentArg("travelId")
  /**
   * Trip name from the "name" argument, shown as the search box hint once a day's tips arrive.
   */
  val tripName: String by observeFragmentStringArg("name")
  val scheduleViewModel by viewModels<TravelScheduleViewModel>()
  val mapViewModel by viewModels<MapViewModel>()
  val tripPlanViewModel by viewModels<TripPlanViewModel>()
  private val editScheduleViewModel by viewModels<TravelEditScheduleViewModel>()
  lateinit var tipsPopup: TriangleTextPopupWindow
  lateinit var mAdapter: SimpleCellDelegateAdapter
  private lateinit var poiAdapter: SimpleCellDelegateAdapter
  var mMapScenesData = app.travel.schedule.MapScenesData()
  val selectionHand = SelectionHand<Any>()
  private val selectionHandLazy = lazy { SelectionHand<Any>() }
  /** The day chips' adapter and selection, as the map's location popup (LocationActionLambda) reads them. */
  val mDayFlagAdapter get() = poiAdapter
  fun daySelectionHand() = selectionHandLazy.value
  /**
   * Day index reloaded when the map finishes loading; it starts at 0, the first day.
   */
  var pendingIndex = 0
  /** The tips list of the latest loadTripTips call; only it is observed. */
  private var tipsSource: LiveData<*>? = null
  /**
   * One marker instance, created without locking on the first showPoiMarker call and reused for
   * every location marker placed afterwards.
   */
  private val markerLazy = lazy(LazyThreadSafetyMode.NONE) {
    UIMarker()
  }
  private val markerCache = SimpleArrayMap<Any, Any>()

  override fun onLazyLoad() {
    LoadingDialogs.showFragmentLoadingDelayed(this, 500L)
    val id = travelId
    val pagerFlow = scheduleViewModel.dayCountsPagingFlow(id)
    // Every emission of the day list resubmits the chips and reloads tips for day 0, whichever
    // chip was selected before.
    pagerFlow.observe(this) { days ->
      poiAdapter.submitList(days)
      loadTripTips(0, id, tripName)
    }
  }

  override fun initData(viewBinding: FragmentCreateEdtiTripTipsLayoutBinding, savedInstanceState: Bundle?) {
    viewBinding.apply {
      mapView.apply {
        onCreateMap(savedInstanceState)
        setOnMapLongClickListener {
          resetInput()
        }
        setOnMarkerClickListener {
          false
        }
        setOnMarkerClickListener(app.mood.ui2.LocationActionLambda(this@CreateOrEditTripTipsFragment, 1))
        setOnMapLoadedListener {
          loadTripTips(pendingIndex, travelId, tripName)
        }
      }
      btnLocation.setOnClickListener {
        mapView.moveToMyLocation()
      }
      btnZoomIn.setOnClickListener {
        mapView.zoomIn()
      }
      btnZoomOut.setOnClickListener {
        mapView.zoomOut()
      }
      // The original top padding is captured once, so repeated inset passes set padding to insets
      // plus that base instead of adding up; for example, a base of 8 and a status bar of 24
      // always gives 32.
      val zoomInTopPadding = btnZoomIn.paddingTop
      ViewCompat.setOnApplyWindowInsetsListener(btnZoomIn) { v, insets ->
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        v.updatePadding(top = statusBars.top + zoomInTopPadding)
        return@setOnApplyWindowInsetsListener insets
      }
      val onTipClick: (Any?) -> Unit = { resetInput() }
      rvTips.apply {
        setLinearLayoutManager()
        addDividerDecoration()

        val cells = createCellRegistry()
        // Taps on PoiInfoItem rows go to the view action handler; a tap on any other item type
        // just clears the search state.
        cells.register(R.layout.item_city_layout2, { view -> TripTipCellView(view) }, { v, position, item -> if (item is PoiInfoItem) app.ui.dispatch.ViewActionHandler(this@CreateOrEditTripTipsFragment, 22)(v, position, item) else onTipClick(item) })
        val cellDelegateAdapter = SimpleCellDelegateAdapter(cells)
        adapter = cellDelegateAdapter
        mAdapter = cellDelegateAdapter
      }
      // Loading placeholder shown over the tips list
      val popup = rvTips.createTipsPopup(2131559169, 1)
      popup.config.color = ContextCompat.getColor(requireContext(), 2131099887)
      popup.config.animated = true
      // A zero corner radius gives the placeholder square edges.
      popup.config.cornerRadius = 0f.dp
      tipsPopup = popup
      etSearch.addTextChangedListener(afterTextChanged = { text ->
        if (text.isNullOrEmpty()) {
          resetInput()
        }
      })
      etSearch.addTextChangedListener(app.trip.util.InputWatcher(this@CreateOrEditTripTipsFragment, 3))
      btnAddPlace.setOnClickListener { KeyboardUtils.showSoftInput(etSearch) }
      btnPreviewExport.setOnClickListener(app.callbacks.TripTipsClickListener(this@CreateOrEditTripTipsFragment, 2))
      val id = travelId
      // Selects the first chip up front, matching the day 0 load that onLazyLoad triggers.
      selectionHandLazy.value.selectPosition = 0
      rvInterestingPoi.apply {
        val space = SpacesItemDecoration(8.dp, 0)
        addItemDecoration(space)
        layoutManager = CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val onDayClick: (Int) -> Unit = { position ->
          loadTripTips(position, id, tripName)
        }
        val cells = createCellRegistry()
        // Chip cells share selectionHandLazy, so the highlighted chip and the day passed to
        // loadTripTips come from the same tapped position.
        cells.register(R.layout.item_days_of_mapview, { view -> MapViewDayCellView(view, selectionHandLazy.value) }, { _, position, _ -> onDayClick(position) })
        val dayAdapter = SimpleCellDelegateAdapter(cells)
        adapter = dayAdapter
        poiAdapter = dayAdapter
      }
      // A day picked elsewhere (the event's selectDay) reloads that day's tips.
      SelectPoiEvent(requireContext(), viewLifecycleOwner).daySelectListener = CreateTripTipsCallback(this@CreateOrEditTripTipsFragment, 6)
    }
  }

  override fun createBinding(): FragmentCreateEdtiTripTipsLayoutBinding {
    return FragmentCreateEdtiTripTipsLayoutBinding.inflate(layoutInflater)
  }

  fun createTipView(color: Int, name: String, desc: String): ConstraintLayout {
    val view = layoutInflater.inflate(2131559308, null, false)
    // missingId is set to each view's ID just before that view is looked up, so the exception
    // names the first child that is absent; if tvDesc is missing, for example, the message reports
    // 2131363163's resource name.
    var missingId = 2131361935
    val viewTipsTriangle = ViewBindings.findChildViewById<TriangleView>(view, 2131361935)
    if (viewTipsTriangle != null) {
      missingId = 2131362609
      val containerTips = ViewBindings.findChildViewById<LinearLayout>(view, 2131362609)
      if (containerTips != null) {
        missingId = 2131363163
        val tvDesc = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363163)
        if (tvDesc != null) {
          missingId = 2131363285
          val tvName = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363285)
          if (tvName != null) {
            val root = view as ConstraintLayout
            // The tint goes on both the bubble container and the triangle so the pointer matches
            // the bubble colour.
            containerTips.backgroundTintList = ColorStateList.valueOf(color)
            viewTipsTriangle.setBgColor(color)
            tvName.text = name
            tvDesc.text = desc
            return root
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  fun resetInput() {
    // Submitting an empty list, rather than only hiding the view, keeps old results from
    // reappearing when the list is shown again.
    submitData(emptyList())
    KeyboardUtils.hideSoftInput(binding.etSearch)
    binding.rvTips.setVisibleWithAnimation(false)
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

  fun loadTripTips(index: Int, travelId: Long, name: String) {
    LoadingDialogs.showFragmentLoadingDelayed(this, 500L)
    // Detaches the previous day's source first, so a late emission from an earlier day cannot
    // overwrite the list for the day now selected.
    tipsSource?.removeObservers(viewLifecycleOwner)
    val pagerFlow = scheduleViewModel.scheduleDestinationsPagingFlow(travelId, index)
    tipsSource = pagerFlow
    pagerFlow.observe(viewLifecycleOwner) { items ->
      binding.etSearch.hint = name
      submitData(items)
    }
    androidx.lifecycle.liveData { ScheduleDestinationsFlow(scheduleViewModel, travelId, index + 1) }
      .observe(viewLifecycleOwner, app.ui.actions.LambdaDispatcher(this, name, 28)::invoke)
  }

  fun submitData(items: List<Any?>) {
    mAdapter.apply {
      // Clearing before submitting, then forcing a full refresh, replaces the list wholesale
      // instead of diffing it against the old one.
      clear()
      submitList(items)
      notifyDataSetChanged()
    }
  }

  /**
   * Places the shared marker first, then offers the nearby POIs to add to the day. The fetch is
   * cancelled if the fragment's lifecycle ends first.
   */
  fun showPoiMarker(poi: PoiInfoItem?, latE6: LocationPoint) {
    val offset = AnchorOffset(0f, 7, false)
    binding.mapView.addLocationMarker(latE6, offset, markerLazy.value)
    lifecycleScope.launch {
      app.callbacks.PoiSuggestionsPopupJob(this@CreateOrEditTripTipsFragment, latE6, poi).run()
    }
  }

  companion object {
    /**
     * Builds a highlight guide that anchors [tipView] to [anchor].
     */
    @JvmStatic
    fun createGuide(anchor: View, tipView: ConstraintLayout): GuideBuilder {
      val animation: ScaleAnimation = guideTipAnimation()
      val builder = GuideBuilder()
      val params = builder.params
      params.anchorView = anchor
      params.tipView = tipView
      params.shape = RoundedShape(16f.dp, 16f.dp, 6.0f)
      params.horizontalPadding = 4f.dp
      params.verticalPadding = 4f.dp
      params.margin = GuideMargin(5.dp, 0, 0, 6.dp)
      params.tipAnimation = animation
      // The default constraints are cleared first, so the tip is placed only below the anchor and
      // toward its end edge.
      val constraints = listOf(GuideConstraints.BELOW_ANCHOR, GuideConstraints.END_OF_ANCHOR)
      params.constraints.clear()
      params.constraints.addAll(constraints)
      return builder
    }
  }
}
