/*
 * Builds a trip details page: a vertical list that joins a header section, a weather section and a
 * tips section, a horizontal strip of selectable items, and a floating button panel. initView
 * wires all of this, reading travelId, planId and readOnly first because the weather adapter, the
 * menu and the panel depend on them. Data comes in through observeTripPlan, which runs on each
 * resume and from loadFeeds. Tips-section indexes are turned into list positions by subtracting
 * the header and weather rows; sticky headers and scrolling rely on that.
 */
package com.seldevex.v.ui.details

import android.content.Context
import android.os.Bundle
import android.view.ViewStub

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import app.callbacks.FeedItemActionHandler
import app.callbacks.FeedsInitLambda
import app.callbacks.FeedsRootCoroutine
import app.callbacks.FeedsMenuItemClickListener
import ui.sticky.StickyPositionFilter
import app.callbacks.ProviderFactory
import app.callbacks.ThrottledClickListener
import app.callbacks.TripFeedsCallback
import cells.CellAdapterModel
import cells.CellFactory
import cells.ItemCallbackAdapter
import cells.ViewCallbackAdapter
import app.ui.config.ClickConfig
import com.github.florent37.expectanim.ExpectAnim
import com.github.florent37.expectanim.core.Expectations
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.decorations.DividerItemDecoration
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.android.base.layoutmanager.CenterLayoutManager
import com.seldevex.android.base.utils.OnScrollChangeListener
import com.seldevex.android.base.views.sticky.StickyHeadersLinearLayoutManager
import com.seldevex.datasource.AppPreferences
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.databinding.DefaultEmptyLayoutBinding
import com.seldevex.v.databinding.FragmentTravelDetailsPageBinding
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.details.adapters.HeaderAdapter
import com.seldevex.v.ui.details.adapters.PlanWeatherAdapter
import com.seldevex.v.ui.details.adapters.TripTipsAdapter
import com.seldevex.v.ui.details.adapters.TripTipsDiffUtilCallback
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import app.core2.CoreUtils
import schedule.ScheduleDelegate
import cells.DestinationCellFactory
import app.ui.dispatch.ViewActionHandler
import dimens.dp
import app.converter.MediaPayload
import app.ui.outline.LongArgument
import app.ui.outline.ResultFailure
import app.ui.outline.ResultSuccess
import app.dispatch2.CellClickListener
import kotlinx.coroutines.launch
import app.base.livedata.LiveDataObserverWrapper
import app.map2.LoadingDialogHelper
import app.nearby.SelectionItemType
import app.travel.schedule.TripPlanFlowContinuation
import app.recycler.RecyclerViewHelper
import util.setStatusBarStyle

class TripTipsFeedsFragment :
    AppFragment<FragmentTravelDetailsPageBinding>(
        0
    ) {

    /**
     * Scoped to the host activity, so it is shared with other fragments of the same activity.
     */
    val travelScheduleViewModel by activityViewModels<TravelScheduleViewModel>()
    private val tripPlanViewModel: TripPlanViewModel by activityViewModels()

    var travelId = -1L
    /**
     * Stays -1 when the argument is missing; most branches below treat a value of 0 or less as
     * having no plan.
     */
    val planId: Long by lazy { LongArgument(this, "planId", -1L)() }
    /**
     * False when there are no arguments or no readOnly key.
     */
    private val readOnly: Boolean by lazy { arguments?.getBoolean("readOnly", false) ?: false }

    lateinit var mTripTipsAdapter: TripTipsAdapter
    val dataCacheLazy = lazy(ProviderFactory(3))
    private val defaultSpacing = dp(15)
    /**
     * Lazy because requireContext needs an attached fragment; initView resolves it first when it
     * sets headerLookup.
     */
    val layoutManagerLazy = lazy {
        StickyHeadersLinearLayoutManager(
            requireContext(),
            this
        )
    }
    private val stickyLayoutManager by layoutManagerLazy
    /**
     * Captures travelId when first accessed. initView sets travelId before its first use of
     * planWeatherAdapter, so touching it any earlier would create the adapter with -1.
     */
    val weatherAdapterLazy = lazy { PlanWeatherAdapter(lifecycle, travelId, childFragmentManager) }
    private val planWeatherAdapter by weatherAdapterLazy
    val headerAdapter by lazy { HeaderAdapter() }

    lateinit var mConcatAdapter: ConcatAdapter

    lateinit var mDayFlagAdapter: SimpleCellDelegateAdapter

    private val tripTipsListener = FeedItemActionHandler(this, 0)

    val emptyStubLazy: Lazy<ViewStub?> = lazy { FeedsInitLambda(this, 3)() as ViewStub? }

    var emptyBinding: DefaultEmptyLayoutBinding? = null

    override fun initView(binding: FragmentTravelDetailsPageBinding) = binding.run {
        val defaultNavColor = intArrayOf(
            ContextCompat.getColor(
                requireContext(), 2131100889
            )
        )[0]
        // getLong returns -1 for a missing key; the !! throws only when the fragment has no
        // arguments at all.
        travelId = arguments?.getLong("travelId", -1L)!!
        // Without a plan, the navigation icon gets a fixed tint here, because onColorChanged
        // retints it only when a plan exists.
        if (planId > 0L) {
            toolbar.menu.findItem(2131362077).isVisible = true
        } else {
            toolbar.menu.findItem(2131362077).isVisible = false
            toolbar.setNavigationIconTint(defaultNavColor)
        }
        // Runs after the plan check, so read-only mode hides that menu item even when a plan
        // exists.
        if (readOnly) {
            panel.isInvisible = true
            toolbar.menu.findItem(2131362077).isVisible = false
            toolbar.menu.findItem(2131362661).isVisible = false
            toolbar.menu.findItem(2131362068).isVisible = false
        }

        // Fades the toolbar to full opacity over 1000 ms after a 300 ms delay; the FeedsInitLambda
        // step runs only once the animation ends.
        ExpectAnim()
            .expect(toolbar)
            .toBe(Expectations.alpha(1f))
            .toAnimation()
            .setDuration(1000L)
            .setStartDelay(300L)
            .addEndListener { FeedsInitLambda(this@TripTipsFeedsFragment, 4)() }
            .start()

        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        toolbar.setOnMenuItemClickListener(FeedsMenuItemClickListener(this@TripTipsFeedsFragment))

        mTripTipsAdapter = TripTipsAdapter().apply {
            tipsState = tripTipsListener
            // The adapter observes the fragment's lifecycle, not the view's.
            this@TripTipsFeedsFragment.lifecycle.addObserver(this)
        }

        // Header section
        val headerModel = CellAdapterModel()
        headerModel.register(CellFactory(12))
        val headerCells = SimpleCellDelegateAdapter(headerModel)
        headerAdapter.adapter = headerCells

        // Weather section
        val weatherModel = CellAdapterModel()
        weatherModel.register(CellFactory(0), CellClickListener(ViewActionHandler(planWeatherAdapter, 23)))
        val weatherCells = SimpleCellDelegateAdapter(weatherModel)
        planWeatherAdapter.adapter = weatherCells

        // Tips section; interactive cells only when a listener is set
        val tipsAdapter = mTripTipsAdapter
        val scheduleDelegate = ScheduleDelegate(4, false)
        val tipsModel = CellAdapterModel()
        tipsModel.register(CellFactory(10))
        // Each tipsState check registers a listener-bound factory when a listener is set and a
        // plain factory otherwise, so the set of row types is the same either way.
        tipsAdapter.tipsState.let { state ->
            if (state != null) {
                tipsModel.register(CellFactory(6), ViewCallbackAdapter(state, 1))
            } else {
                tipsModel.register(CellFactory(7))
            }
        }
        tipsModel.register(CellFactory(11))
        tipsModel.register(CellFactory(12))
        tipsAdapter.tipsState.let { state ->
            if (state != null) {
                tipsModel.register(DestinationCellFactory(scheduleDelegate, 0), ItemCallbackAdapter(state, 1))
            } else {
                tipsModel.register(DestinationCellFactory(scheduleDelegate, 1))
            }
        }
        tipsAdapter.tipsState.let { state ->
            if (state != null) {
                tipsModel.register(CellFactory(8), ViewCallbackAdapter(state, 2))
            } else {
                tipsModel.register(CellFactory(9))
            }
        }
        tipsAdapter.tipsState.let { state ->
            if (state != null) {
                tipsModel.register(CellFactory(2), ViewCallbackAdapter(state, 0))
            } else {
                tipsModel.register(CellFactory(3))
            }
        }
        tipsAdapter.tipsState.let { state ->
            if (state != null) {
                tipsModel.register(CellFactory(4), ItemCallbackAdapter(state, 0))
            } else {
                tipsModel.register(CellFactory(5))
            }
        }
        tipsModel.diffCallback = TripTipsDiffUtilCallback()
        tipsAdapter.adapter = SimpleCellDelegateAdapter(tipsModel)
        // The order header, weather, tips matters: isHeaderPosition and scrollToPosition assume
        // all tips rows come after the other two sections.
        mConcatAdapter = ConcatAdapter(headerCells, weatherCells, tipsAdapter.adapter)

        this@TripTipsFeedsFragment.binding.tipsList.run {
            setHasFixedSize(true)
            val decoration = DividerItemDecoration(0, 0, 0, defaultSpacing)
            decoration.listener = FeedsMenuItemClickListener(this@TripTipsFeedsFragment)
            addItemDecoration(decoration)

            // The lookup reads mConcatAdapter and mTripTipsAdapter, so it must stay after both are
            // assigned above.
            stickyLayoutManager.headerLookup = StickyPositionFilter { isHeaderPosition(it) }
            // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
            // destroyed, not when its view is.
            this@TripTipsFeedsFragment.lifecycleScope.launch { FeedsRootCoroutine(this@TripTipsFeedsFragment).run() }
            layoutManager = stickyLayoutManager

            adapter = mConcatAdapter

            val titleEndColor = ContextCompat.getColor(
                requireContext(),
                2131099749
            )
            val minTop = dp(70)
            addOnScrollListener(object :
                OnScrollChangeListener(
                    titleEndColor,
                    -1,
                    defaultNavColor,
                    minTop
                ) {
                // Called as the list scrolls: the toolbar background follows newColor, and only
                // pages with a plan retint the navigation icon.
                override fun onColorChanged(alpha: Int, newColor: Int, newStartDrawableColor: Int) {
                    val toolbar = this@TripTipsFeedsFragment.binding.toolbar
                    toolbar.setBackgroundColor(newColor)
                    if (planId > 0L) {
                        toolbar.setNavigationIconTint(newStartDrawableColor)
                    }

                    // No elevation while the first row is fully visible, 5 otherwise; the checks
                    // avoid setting the same value again.
                    when ((this@TripTipsFeedsFragment.binding.tipsList.layoutManager as LinearLayoutManager)
                        .findFirstCompletelyVisibleItemPosition()) {
                        0 -> {
                            if (toolbar.elevation != 0f) {
                                toolbar.elevation = 0f
                            }
                        }

                        else -> {
                            if (!(toolbar.elevation > 0f)) {
                                toolbar.elevation = 5f
                            }
                        }
                    }
                    // Once the list cannot scroll further down, the strip's offset from
                    // onOffsetChanged is cleared.
                    if (!this@run.canScrollVertically(1)) {
                        this@TripTipsFeedsFragment.binding.recyclerView.translationY = 0f
                    }
                }

                // Moves the horizontal strip by the scroll offset the listener reports.
                override fun onOffsetChanged(alpha: Int) {
                    this@TripTipsFeedsFragment.binding.recyclerView.translationY = alpha.toFloat()
                }
            })
        }

        if (readOnly) {
            this@TripTipsFeedsFragment.binding.panel.isInvisible = true
        } else {
            this@TripTipsFeedsFragment.binding.panel.setClosedOnTouchOutside(true)
            // Without a plan, only the edit, hotel and mood buttons are removed; their click
            // listeners are still set below.
            if (planId <= 0L) {
                this@TripTipsFeedsFragment.binding.panel.removeMenuButton(this@TripTipsFeedsFragment.binding.btnEdit)
                this@TripTipsFeedsFragment.binding.panel.removeMenuButton(this@TripTipsFeedsFragment.binding.btnHotel)
                this@TripTipsFeedsFragment.binding.panel.removeMenuButton(this@TripTipsFeedsFragment.binding.btnMood)
            }
            // Each ThrottledClickListener gets its own index (0, 1, 2) to tell the buttons apart.
            this@TripTipsFeedsFragment.binding.btnEdit.setOnClickListener(ThrottledClickListener(this@TripTipsFeedsFragment, 0))
            this@TripTipsFeedsFragment.binding.btnHotel.setOnClickListener(ThrottledClickListener(this@TripTipsFeedsFragment, 1))
            this@TripTipsFeedsFragment.binding.btnMood.setOnClickListener(ThrottledClickListener(this@TripTipsFeedsFragment, 2))
        }
        val selectorHand = SelectionHand<Any>()
        this@TripTipsFeedsFragment.binding.recyclerView.addItemDecoration(SpacesItemDecoration(dp(16), 0))
        // A horizontal strip with 16 dp gaps; CenterLayoutManager handles its scrolling.
        this@TripTipsFeedsFragment.binding.recyclerView.layoutManager =
            CenterLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val selectionModel = RecyclerViewHelper.createHelper(this@TripTipsFeedsFragment.binding.recyclerView)
        selectionModel.register(
            SelectionItemType(selectorHand, 3),
            ClickConfig(FeedItemActionHandler(this@TripTipsFeedsFragment, 1), 9)
        )
        val selectionCells = SimpleCellDelegateAdapter(selectionModel)
        this@TripTipsFeedsFragment.binding.recyclerView.adapter = selectionCells
        // Kept so later code can update the strip's items.
        mDayFlagAdapter = selectionCells
    }

    override fun createBinding() = FragmentTravelDetailsPageBinding.inflate(layoutInflater)

    /** Day headers (HeaderFeedItem rows of the tips section) stay pinned while their day scrolls. */
    fun isHeaderPosition(position: Int): Boolean {
        // baseSize is the number of header and weather rows. With 10 rows in total and 7 tips,
        // baseSize is 3, so position 5 checks tip index 2.
        val baseSize = mConcatAdapter.itemCount - mTripTipsAdapter.adapter.currentItems().size
        return position >= baseSize && mTripTipsAdapter.getItemAt(position - baseSize) is HeaderFeedItem
    }

    fun getItemSpacing(paramInt: Int): Int {
        val item1 = mTripTipsAdapter.getItemAt(paramInt)
        var item2 = item1
        // The last position is compared with itself, so a SummaryFeedItem there gets 1 dp.
        if (paramInt < mConcatAdapter.itemCount - 1) {
            item2 = mTripTipsAdapter.getItemAt(paramInt + 1)
        }
        return if (item1 is SummaryFeedItem && item2 is SummaryFeedItem) dp(1) else defaultSpacing
    }

    fun observeTripPlan() {
        // Passes a 500 ms delay to the loading helper before the load starts.
        LoadingDialogHelper.showFragmentLoadingDelayed(this, 500L)
        // Each call builds a new LiveData and adds a new observer tied to viewLifecycleOwner, so
        // delivery stops when the view is destroyed. The block runs while that observer is active.
        liveData<Any?> {
            TripPlanFlowContinuation(planId, tripPlanViewModel, travelId).run(this)
        }.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper(TripFeedsCallback(this, 0), 13)
        )
    }

    /**
     * Loads the page's feed again (observeTripPlan); may be called off the main thread
     * (FeedsLoadContinuation), so the load is posted to the view's thread.
     */
    fun loadFeeds() {
        view?.post { observeTripPlan() }
    }

    fun startContainerPage(page: Int, args: Bundle) {
        // requireActivity throws if the fragment is not attached; the page number and args travel
        // together in a MediaPayload.
        CoreUtils.startContainerFromActivity(
            requireActivity(),
            MediaPayload(page, args)
        )
    }

    fun scrollToPosition(scrollFirstToTop: Int) {
        // Same baseSize as in isHeaderPosition: all rows in the list minus the tips rows.
        val baseSize = mConcatAdapter.itemCount.minus(
            mTripTipsAdapter.adapter.currentItems().size
        )

        // With a plan, an index at or past baseSize is shifted by baseSize (5 becomes 8 when
        // baseSize is 3), and so is a smaller one down to 0; -1 (no row found) is kept. Without a
        // plan the index is used unchanged.
        val result = if (planId > 0L) {
            // A non-negative tip index moves past the header and weather rows; with baseSize 3,
            // index 0 becomes 3. Negative values pass through unchanged.
            ResultSuccess(if (scrollFirstToTop >= 0) baseSize + scrollFirstToTop else scrollFirstToTop)
        } else {
            ResultFailure
        }
        val adapterPosition = when (result) {
            is ResultFailure -> scrollFirstToTop
            is ResultSuccess -> result.data as Int
            else -> throw NoWhenBranchMatchedException()
        }

        // Leaves 90 dp between the top of the list and the target row.
        stickyLayoutManager.scrollToPositionWithOffset(
            adapterPosition, dp(90)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passes true when night mode is off; it runs on attach, before any view exists.
        setStatusBarStyle(requireActivity(), AppPreferences.isNightMode().not())
    }

    override fun onResume() {
        super.onResume()
        // The plan is loaded again on every resume, not just the first one.
        observeTripPlan()
    }

}
