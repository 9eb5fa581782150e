/*
 * Lists every schedule in a pull-to-refresh RecyclerView. onCreated wires the toolbar, the cell
 * helper with its diff callback, the empty view and a scroll listener that sets toolbar elevation,
 * then starts the first load. loadSchedules collects the view model's flow and submits the list to
 * the adapter, which stops the refresh spinner. Any action from a schedule cell reloads the whole
 * list, and an empty list shows a placeholder inflated once from a ViewStub.
 */
package com.seldevex.v.ui.schedule

import android.view.ViewStub
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.decorations.SpacesItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.ActivityCommonListLayoutBinding
import com.seldevex.v.databinding.DefaultEmptyLayoutBinding
import dimens.dp as dpInt
import app.schedule2.ScheduleDiffCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.recycler.RecyclerViewHelper
import app.ui.outline.onAdapterDataChanged
import app.ui.outline.setVisibleWithAnimation

class FragmentScheduleList : AppFragment<ActivityCommonListLayoutBinding>(0) {

    private val viewModel by viewModels<ScheduleViewModel>()

    /** The schedules' view model, for the schedule popup opened from the list. */
    val viewModelLazy: Lazy<ScheduleViewModel> = lazy(LazyThreadSafetyMode.NONE) { viewModel }
    /**
     * Stays null until the first empty list inflates the stub; since a ViewStub can be inflated
     * only once, this field decides whether to inflate or reuse.
     */
    var emptyBinding: DefaultEmptyLayoutBinding? = null

    override fun onCreated(binding: ActivityCommonListLayoutBinding) {
        binding.toolbar.toolbar
            .apply {
                setNavigationOnClickListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                setTitle("我的日程")
            }

        val onItemAction: () -> Unit = {
            loadSchedules()
        }

        val recyclerView = binding.recyclerView

        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                0,
                dpInt(16)
            )
        )

        val helper = RecyclerViewHelper.createHelper(recyclerView)
        // Any action reported by a schedule cell triggers a full reload rather than a local
        // update.
        helper.register(ScheduleCellType()) { _, _, _ -> onItemAction() }
        helper.diffCallback = ScheduleDiffCallback()
        recyclerView.adapter = SimpleCellDelegateAdapter(helper)

        // After each adapter data change the placeholder shows exactly when the item count is 0.
        recyclerView.onAdapterDataChanged(lifecycle) {
            setEmptyVisible(recyclerView.adapter?.itemCount == 0)
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                val toolbar = binding.toolbar.toolbar
                // The toolbar stays flat while the first item is fully visible and gets elevation
                // 5 otherwise; the early returns skip re-setting the same value on every scroll
                // event. The cast requires a LinearLayoutManager.
                if ((recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
                    if (toolbar.elevation == 0f) return
                    toolbar.elevation = 0f
                } else {
                    if (toolbar.elevation > 0f) return
                    toolbar.elevation = 5f
                }
            }
        })

        val refreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener {
            loadSchedules()
        }
        refreshLayout.setDistanceToTriggerSync(200)
        refreshLayout.isRefreshing = true
        // Start the first load right away, as a pull to refresh would
        loadSchedules()
    }

    override fun createBinding(): ActivityCommonListLayoutBinding {
        return ActivityCommonListLayoutBinding.inflate(layoutInflater)
    }

    private val emptyStub by lazy {
        requireView().findViewById<ViewStub>(2131362548)!!
    }

    fun setEmptyVisible(visible: Boolean) {
        // Only a request to show inflates the stub; a hide request before any inflation does
        // nothing, because emptyBinding is still null.
        if (visible && emptyBinding == null) {
            emptyBinding = DefaultEmptyLayoutBinding.bind(emptyStub.inflate()).apply {
                emptyImage.setImageResource(R.drawable.pic_empty_emoji)
                emptyText.text = "暂无内容"
            }

        }
        emptyBinding?.root?.setVisibleWithAnimation(visible)
    }

    /**
     * Each call fetches a new flow and starts a new collector. Collection runs while the lifecycle
     * is at least CREATED. Each received list stops the spinner and goes to submitList, which
     * diffs it against the current one, and the collector then cancels its own job.
     */
    fun loadSchedules() {
        val schedules = viewModel.loadScheduleAll()
        val state = Lifecycle.State.CREATED
        var job: Job? = null
        job = lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(state) {
                schedules.collect { list ->
                    binding.refreshLayout.isRefreshing = false
                    (binding.recyclerView.adapter as SimpleCellDelegateAdapter).submitList(list)
                    job?.cancel()
                }
            }
        }
    }
}
