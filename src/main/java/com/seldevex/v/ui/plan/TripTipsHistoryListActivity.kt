/*
 * Shows the history list of trip tips in a RecyclerView built from a cell adapter model, with an
 * empty-state view inflated from a ViewStub only when first needed. onCreated must set up the
 * toolbar and the RecyclerView before the refresh listener, because that listener casts the
 * RecyclerView's adapter. The first load then runs through the same swipe-refresh callback as a
 * user pull. That callback takes the first emission of observeTripList(false), submits it to the
 * adapter and clears the refreshing flag. Each adapter data change re-checks the item count to
 * show or hide the empty view, and scrolling toggles the toolbar elevation.
 */
package com.seldevex.v.ui.plan

import android.view.ViewStub
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.android.base.utils.OnScrollChangeListener
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.ActivityTripTipsHistoryListLayoutBinding
import com.seldevex.v.databinding.DefaultEmptyLayoutBinding
import com.seldevex.v.ui.main.vm.MainViewModel
import com.seldevex.v.ui.main.vm.TripTipsVoDiffUtilCallback
import schedule.ScheduleDelegate as CellConfig
import elevation.clearElevation
import com.seldevex.v.ui.plan.scaledElevation
import com.seldevex.v.ui.plan.unsafeLazy
import cells.createCellAdapterModel
import cells.CellFactory
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ui.outline.onAdapterDataChanged
import app.ui.outline.setVisibleWithAnimation

class TripTipsHistoryListActivity : AppBaseActivity<ActivityTripTipsHistoryListLayoutBinding>(0) {
    private val viewModel: MainViewModel by viewModels()
    val mainViewModel: MainViewModel get() = viewModel
    /**
     * Looked up on first use only; the `!!` throws if the layout has no view with R.id.include.
     */
    private val emptyStub: ViewStub by unsafeLazy {
        findViewById<ViewStub>(R.id.include)!!
    }
    /**
     * Stays null until the empty state is first shown; once set it means the stub is already
     * inflated, and a ViewStub cannot be inflated a second time.
     */
    private var emptyBinding: DefaultEmptyLayoutBinding? = null

    override fun createBinding(): ActivityTripTipsHistoryListLayoutBinding {
        return ActivityTripTipsHistoryListLayoutBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreated(binding: ActivityTripTipsHistoryListLayoutBinding) {
        // 初始化工具栏
        initializeToolbar(binding)
        
        // 初始化列表数据
        initializeRecyclerView(binding)

        binding.swipeRefreshLayout.apply {
            setOnRefreshingListener {
                // Only the first value of the flow is taken, so later emissions do not update the
                // list until the next refresh.
                lifecycleScope.launch { (binding.recyclerView.adapter as SimpleCellDelegateAdapter).submitList(viewModel.observeTripList(false).first()); isRefreshing = false }
            }
            setDistanceToTriggerSync(200)
            // Sets the indicator to refreshing first, then calls the listener directly so the
            // initial load uses the same submit-and-clear path as a pull.
            isRefreshing = true
            // 手动触发一次刷新回调
            onRefreshingListener?.onRefreshing()
        }
    }

    /**
     * Left empty because loading starts from onCreated through the refresh callback.
     */
    override fun initData() {}

    /**
     * 初始化工具栏
     */
    private fun initializeToolbar(binding: ActivityTripTipsHistoryListLayoutBinding) {
        binding.toolbarLayout.toolbar.apply {
            setNavigationOnClickListener {
                finish()
            }
            title = "所有攻略"
        }
    }

    private fun initializeRecyclerView(binding: ActivityTripTipsHistoryListLayoutBinding) {
        val onActionClick = { _: Any -> }
        val cellConfig = CellConfig(4, false)
        val recyclerView = binding.recyclerView
        val cellAdapterModel = createCellAdapterModel(recyclerView)
        cellAdapterModel.addCell(CellFactory(cellConfig, 29), app.dispatch2.CellClickListener(app.ui.callbacks.ViewActionHandler(this, 10)))
        cellAdapterModel.diffCallback = TripTipsVoDiffUtilCallback()
        recyclerView.adapter = SimpleCellDelegateAdapter(cellAdapterModel)
        // A null adapter makes `itemCount == 0` false, so the empty view is hidden in that case.
        recyclerView.onAdapterDataChanged(lifecycle) {
            setEmptyViewVisible(recyclerView.adapter?.itemCount == 0)
        }
        recyclerView.addOnScrollListener(object : OnScrollChangeListener() {
            override fun onColorChanged(dx: Int, dy: Int, oldDy: Int) {
                // The cast throws if the RecyclerView has no layout manager or one that is not a
                // LinearLayoutManager.
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                
                val toolbar = binding.toolbarLayout.toolbar
                // The early returns change elevation only on a transition.
                // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible,
                // and that case takes the else branch.
                if (firstPosition == 0) {
                    if (toolbar.elevation == 0f) {
                        return
                    }
                    // 当第一个项完全可见时，清除toolbar的elevation
                    toolbar.clearElevation()
                } else {
                    if (toolbar.elevation > 0f) {
                        return
                    }
                    // 当滚动时，给toolbar添加elevation
                    toolbar.elevation = scaledElevation(dx, 5f)
                }
            }
        })
    }

    /**
     * The first call with true inflates the stub and sets the icon and text. A call with false
     * before any inflation does nothing, because emptyBinding is still null. Example: false is a
     * no-op, then true inflates and shows, then false animates it hidden.
     */
    fun setEmptyViewVisible(isVisible: Boolean) {
        if (isVisible && emptyBinding == null) {
            emptyBinding = DefaultEmptyLayoutBinding.bind(emptyStub.inflate())
            emptyBinding?.emptyImage?.setImageResource(R.drawable.ic_book)
            emptyBinding?.emptyText?.text = "暂无内容"
        }

        emptyBinding?.root?.setVisibleWithAnimation(
            visible = isVisible,
        )
    }
}
