/*
 * Shows one day's itinerary in a RecyclerView with pull-to-refresh. initView registers the cell
 * types and a diff callback on a delegate adapter and ties a HomeEvent to the view lifecycle.
 * onLazyLoad sets selection.selectData to today, starts an init coroutine and loads trips.
 * loadTrips reads selectData as the day, builds a flow that fetches the itinerary on the IO
 * dispatcher with errors caught, and wraps it in ProgrammeFlow. It then launches a coroutine on
 * lifecycleScope that is handed its own Job through a Ref.
 */
package com.seldevex.v.ui.main

import app.travel.schedule.catch
import com.jeremyliao.liveeventbus.LiveEventBus

import android.os.Bundle
import android.view.ViewStub
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.itinerary.ItineraryRowClick
import app.callbacks.BindingDispatchLambda
import cells.CellFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.travel.schedule.FlowCatchHandler
import app.location.EventObserver
import app.home.tips.HomeInitCoroutine
import app.home.tips.LifecycleRepeatCoroutine
import app.home.tips.ScheduleCollector
import app.itinerary.CellClickAdapter
import app.itinerary.ItineraryCell
import app.map2.LoadingDialogHelper
import app.recycler.RecyclerViewHelper
import app.textlayout.DateUtils2
import app.bookmark.model.ProgrammeFlow
import app.trip.data.ItineraryFetchCollector
import app.trip.data.ScheduleQueryErrorHandler
import app.ui.edit.ResultHandlerFunction
import app.ui.outline.applyCachedTopInset
import app.city.flow.TransformingFlow
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.datasource.UserSession
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.databinding.DefaultEmptyLayoutBinding
import com.seldevex.v.databinding.FragmentProgrammeHomeV2LayoutBinding
import com.seldevex.v.event.HomeEvent
import com.seldevex.v.ui.main.cells.ItineraryDiffUtilCallback
import com.seldevex.v.ui.main.vm.MainViewModel
import com.seldevex.v.ui.main.vm.ProgrammeViewModelV2
import com.seldevex.v.ui.schedule.ScheduleViewModel
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class FragmentProgrammeHomeV2 : AppFragment<FragmentProgrammeHomeV2LayoutBinding>(0) {

    /**
     * Cleared in onDestroyView so it doesn't hold views of a destroyed layout.
     */
    var emptyBinding: DefaultEmptyLayoutBinding? = null

    /**
     * Scoped to the activity and shared with its other fragments; the two view models below last
     * only as long as this fragment.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    val programmeViewModel: ProgrammeViewModelV2 by viewModels()

    val scheduleViewModel: ScheduleViewModel by viewModels()

    /**
     * selectData holds the selected day as epoch millis; loadTrips reads it and falls back to now
     * when it is null.
     */
    val selection = SelectionHand<Long>()

    override fun onLazyLoad() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        selection.selectData = currentTimeMillis
        lifecycleScope.launch(block = HomeInitCoroutine(this, null))
        // Pull-to-refresh forces a network reload of whichever day selectData holds when the pull
        // happens.
        binding.refreshLayout.setOnRefreshListener { loadTrips(this, isForceRefresh = true, fromNetwork = true) }
        val today = Date()
        LoadingDialogHelper.hideDelayed(this, 250L)

        val sameDay = DateUtils2.isSameDay(today.time, selection.selectData ?: 0L)

        // Set before loadTrips because loadTrips takes the day from selectData, not from a
        // parameter.
        selection.selectData = today.time
        loadTrips(this, fromNetwork = !sameDay)

        // Observed with the view as lifecycle owner, so a recreated view adds no second observer.
        LiveEventBus.get<Any>("HomeEvent").observe(viewLifecycleOwner, EventObserver(this, 6))
    }

    override fun initView(
        binding: FragmentProgrammeHomeV2LayoutBinding,
        savedInstanceState: Bundle?
    ) {
        binding.root.applyCachedTopInset { ResultHandlerFunction(binding, 8)(it) }

        this.binding.tripList.apply {
            // Zero change duration, so updated rows are replaced without a cross-fade.
            itemAnimator?.changeDuration = 0L
            layoutManager = LinearLayoutManager(requireContext())

            // A single pool is created here and handed to ItineraryCell.
            val commonPool = RecyclerView.RecycledViewPool()

            val builder = RecyclerViewHelper.builder(this)
            builder.register(CellFactory(27))
            builder.register(ScheduleCollector(this@FragmentProgrammeHomeV2, 1))
            builder.register(CellFactory(28))
            builder.register(ScheduleCollector(this@FragmentProgrammeHomeV2, 0))
            val itemAction = ItineraryRowClick(this@FragmentProgrammeHomeV2)
            builder.register(
                ItineraryCell(this@FragmentProgrammeHomeV2, commonPool, 1),
                CellClickAdapter(itemAction, 4)
            )
            // Set on the builder before SimpleCellDelegateAdapter is built from it.
            builder.diffCallback = ItineraryDiffUtilCallback()

            adapter = SimpleCellDelegateAdapter(builder)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                }
            })

            // Added as an observer of the view lifecycle, so its two refresh listeners are tied to
            // this view rather than to the fragment.
            val event = HomeEvent().also {
                it.scheduleRefreshListener = ResultHandlerFunction(this@FragmentProgrammeHomeV2, 7)
                it.dayRefreshListener = BindingDispatchLambda(this@FragmentProgrammeHomeV2, binding, 16)
            }
            viewLifecycleOwner.lifecycle.addObserver(event)
        }
    }

    /** After sign-in: loads today's itinerary again, from the server. */
    fun fetchTripsAndGoProgramme() {
        selection.selectData = System.currentTimeMillis()
        loadTrips(this, isForceRefresh = true, fromNetwork = true)
    }

    /** After sign-out: empties the itinerary list. */
    fun clearData() {
        (binding.tripList.adapter as? SimpleCellDelegateAdapter)?.submitList(emptyList())
    }

    companion object {

        @JvmStatic
        fun loadTrips(
            v: FragmentProgrammeHomeV2,
            isForceRefresh: Boolean = false,
            fromNetwork: Boolean = false,
        ) {
            val viewModel = v.programmeViewModel
            val time = v.selection.selectData ?: System.currentTimeMillis()
            val uid = UserSession.getUid()
            val repository = viewModel.repository
            // Two catch stages: ScheduleQueryErrorHandler wraps the fetch, and FlowCatchHandler is
            // added before ProgrammeFlow receives the flow.
            val source = flow(
                    ItineraryFetchCollector(null, isForceRefresh, repository, uid, repository, time, uid, uid, time)
                ).catch(ScheduleQueryErrorHandler(null)).flowOn(Dispatchers.IO)
            val dayFlow = ProgrammeFlow(source.catch(FlowCatchHandler(3, 24, null)), viewModel, time)
            val state = Lifecycle.State.CREATED
            val scope = v.lifecycleScope
            val lifecycle = v.lifecycle
            // 启动后的 Job 交给收集协程持有
            val jobRef = Ref.ObjectRef<Job?>()
            jobRef.element = scope.launch(
                block = LifecycleRepeatCoroutine(lifecycle, state, dayFlow, jobRef, fromNetwork, v)
            )
        }
    }

    /**
     * id tracks the view being looked up, so the exception names it: the stub's id first, then the
     * list's id once the stub is found. The root SwipeRefreshLayout fills both root and
     * refreshLayout.
     */
    override fun createBinding(): FragmentProgrammeHomeV2LayoutBinding {
        val view = layoutInflater.inflate(2131558832, null, false)
        var id = 2131362548
        val emptyStub = ViewBindings.findChildViewById<ViewStub>(view, 2131362548)
        if (emptyStub != null) {
            val refreshLayout = view as SwipeRefreshLayout
            val tripList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362901)
            if (tripList != null) {
                return FragmentProgrammeHomeV2LayoutBinding(refreshLayout, emptyStub, refreshLayout, tripList)
            }
            id = 2131362901
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled after super so the fragment keeps no reference into the old view hierarchy.
        emptyBinding = null
    }
}
