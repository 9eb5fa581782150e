/*
 * Lists trip plans with pull-to-refresh. The binding is built by hand, the rows come from a cell
 * adapter compared by planId, and loading goes through loadHistory, which hands this activity's
 * MainViewModel to a data loader and feeds the results to a callback. An empty view is inflated
 * from a stub on the first empty state and then only shown or hidden. Scrolling away from the top
 * gives the toolbar an elevation; each row shows the plan's name and date range and carries tap
 * and slide listeners.
 */
package com.seldevex.v.ui.plan

import app.util3.ActionHandler

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.view.ViewStub

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import elevation.clearElevation

import app.ui.compose.MultiCaseCallback

import cells.CellAdapters
import app.ui.config.ClickConfig

import com.google.android.material.appbar.MaterialToolbar
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.android.base.refresh.SmartSwipeRefreshLayout
import com.seldevex.android.base.utils.OnScrollChangeListener
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.ActivityTripPlanHistoryListLayoutBinding
import com.seldevex.v.databinding.DefaultEmptyLayoutBinding
import com.seldevex.v.databinding.ItemTripPlanHistoryViewBinding
import com.seldevex.v.databinding.ViewToolbarBinding
import com.seldevex.v.ui.main.vm.MainViewModel

import schedule.ScheduleDelegate

import history.HistoryClickListener

import java.util.Calendar

import app.ui.callbacks.PlanHistoryClickAction

import app.ui.outline.onAdapterDataChanged
import app.ui.outline.setVisibleWithAnimation
class TripPlanHistoryListActivity :
    AppBaseActivity<ActivityTripPlanHistoryListLayoutBinding>(0) {
    val viewModel: MainViewModel by viewModels()

    /**
     * Checks the required children in the order stub, toolbar, list and throws naming the first
     * one missing; the root itself must be the refresh layout, which fills two binding slots.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_trip_plan_history_list_layout, null, false)
        // Stays on the stub id when the stub is missing; for example, a present stub with no
        // toolbar ends on R.id.toolbar.
        var missingId = R.id.empty_stub
        if (ViewBindings.findChildViewById<ViewStub>(view, R.id.empty_stub) != null) {
            val refreshLayout = view as SmartSwipeRefreshLayout
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            if (toolbarView != null) {
                val toolbar = toolbarView as MaterialToolbar
                val toolbarBinding = ViewToolbarBinding(toolbar, toolbar)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                if (recyclerView != null) {
                    return ActivityTripPlanHistoryListLayoutBinding(recyclerView, refreshLayout, refreshLayout, toolbarBinding)
                }
                missingId = R.id.recycler_view
            } else {
                missingId = R.id.toolbar
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Null until the list is first empty; a ViewStub inflates only once, so the binding is kept
     * and reused.
     */
    var emptyBinding: DefaultEmptyLayoutBinding? = null
    val emptyStub: ViewStub by lazy { findViewById<ViewStub>(R.id.empty_stub)!! }

    override fun onCreated(binding: ActivityTripPlanHistoryListLayoutBinding) {
        val toolbar = binding.toolbarBinding.toolbar
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.title = "过往行程"

        val actionHandler = ActionHandler(this, 9)
        val scheduleDelegate = ScheduleDelegate(4, false)
        val recyclerView = binding.recyclerView
        val adapterModel = CellAdapters.of(recyclerView)
        // Rows are made from the history item layout, share one ScheduleDelegate and send clicks
        // to PlanHistoryClickAction.
        adapterModel.addCell(R.layout.item_trip_plan_history_view, { view -> ItemTripTipsHistoryView(view, scheduleDelegate) }, ClickConfig(PlanHistoryClickAction(this)))
        adapterModel.diffCallback = InnerTripPlanDiffUtilCallback()
        recyclerView.adapter = SimpleCellDelegateAdapter(adapterModel)
        // Runs on every adapter data change; no adapter counts as zero items and shows the empty
        // view.
        recyclerView.onAdapterDataChanged(lifecycle) {
            updateEmptyView((recyclerView.adapter?.itemCount ?: 0) == 0)
        }
        // Elevation is set once on leaving the top and cleared on return: progress 12 gives 5f,
        // progress 3 gives 3f, and later scrolling leaves it as is until the first item is fully
        // visible again.
        recyclerView.addOnScrollListener(object : OnScrollChangeListener() {
            override fun onColorChanged(progress: Int, height: Int, top: Int) {
                val toolbar = binding.toolbarBinding.toolbar
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    if (toolbar.elevation == 0f) {
                        return
                    }
                    toolbar.clearElevation()
                } else {
                    if (toolbar.elevation > 0f) {
                        return
                    }
                    toolbar.elevation = progress.toFloat().coerceAtMost(5f)
                }
            }
        })

        val refreshLayout = binding.swipeRefresh
        // Every refresh calls loadHistory with loop true, which makes and observes a new LiveData
        // each time.
        refreshLayout.setOnRefreshingListener { loadHistory(this, true) }
        refreshLayout.setDistanceToTriggerSync(200)
        refreshLayout.setRefreshing(true)
        // Trigger the first load through the refresh listener
        refreshLayout.onRefreshingListener?.onRefresh()
    }

    /**
     * Inflates the stub only when the view must be shown, so no empty view is built while the list
     * has items; while the binding is null, hiding does nothing.
     */
    fun updateEmptyView(visible: Boolean) {
        if (visible && emptyBinding == null) {
            emptyBinding = DefaultEmptyLayoutBinding.bind(emptyStub.inflate()).apply {
                image.setImageResource(R.drawable.default_no_content)
                text.text = "暂无内容"
            }
        }

        emptyBinding?.root?.setVisibleWithAnimation(visible)
    }

    override fun initView() {
    }


    companion object {
        @JvmStatic
        fun loadHistory(activity: TripPlanHistoryListActivity, loop: Boolean) {
            val viewModel = activity.viewModel
            // The block runs once the LiveData gains an observer, which happens two lines below.
            val data = liveData<Any?> { app.bookmark.model.TripDataLoader(viewModel, loop).load(this) }
            val callback = MultiCaseCallback(activity, false)
            data.observe(activity, Observer(callback))
        }
    }

    /**
     * An inner class so rows can read this activity as their context for colors.
     */
    inner class ItemTripTipsHistoryView(view: View, @JvmField val listener2: ScheduleDelegate) :
        CellView<TripPlanEntity>(view) {
        val binding = ItemTripPlanHistoryViewBinding.bind(itemView)

        init {
            // Card and button taps share one listener class, told apart by 0 and 1.
            binding.cardView.setOnClickListener(HistoryClickListener(this, 0))

            binding.button.setOnClickListener(HistoryClickListener(this, 1))

            // Each new row view starts closed.
            binding.slideLayout.setOpened(false, true)
            binding.slideLayout.setOnStateChangeListener(TripTipsSlideListener(this))
        }

        override fun bindItem(index: Int, item: TripPlanEntity) {
            binding.titleText.text = item.name
            val currentTimeMillis = System.currentTimeMillis()
            val context: Context = this@TripPlanHistoryListActivity

            binding.subtitleText.apply {
                // Highlight a plan that is in progress right now
                if (item.startTime <= currentTimeMillis && currentTimeMillis <= item.endTime) {
                    setTextColor(context.getColor(R.color.green_800))
                } else {
                    setTextColor(context.getColor(R.color.grey_800))
                }
            }.text = DateUtils.formatDateRange(
                itemView.context,
                item.startTime,
                item.endTime,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR,
            )

            Calendar.getInstance().setTimeInMillis(item.startTime)
        }

    }

}
