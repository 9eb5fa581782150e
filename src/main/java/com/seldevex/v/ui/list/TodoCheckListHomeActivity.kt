package com.seldevex.v.ui.list

import cells.CellFactory
import com.blankj.utilcode.util.SizeUtils

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.checklist.UserCheckList as UserCheckListSummary
import app.checklist.loadUserCheckLists
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.ActivityCheckListHomeLayoutBinding
import com.seldevex.v.databinding.ItemCheckListHomeViewBinding
import com.seldevex.v.event.RefreshCheckListEvent
import app.ui2.attachItemGestures
import recycler.setLinearLayoutManager
import app.recycler.RecyclerViewHelper
import app.ui.callbacks.ViewActionHandler

class TodoCheckListHomeActivity : AppBaseActivity<ActivityCheckListHomeLayoutBinding>(0) {

    lateinit var adapter: SimpleCellDelegateAdapter

    private val viewModel: CheckListViewModel by viewModels()

    private var itemsLiveData: LiveData<List<UserCheckListSummary>?>? = null

    override fun onBindingReady(binding: ActivityCheckListHomeLayoutBinding) {
        binding.recyclerView.run {
            addItemDecoration(SpacesItemDecoration(SizeUtils.dp2px(16f), SizeUtils.dp2px(10f)))
            setLinearLayoutManager()

            val onItemChanged: (UserCheckListSummary) -> Unit = {
                loadItems()
            }
            val helper = RecyclerViewHelper.createHelper(this)
            // Any item reported by the cells registered here reloads the whole list instead of
            // patching the one row, so counts and order come fresh from the model.
            helper.register(CellFactory(19)) { _, _, item -> onItemChanged(item as UserCheckListSummary) }
            helper.diffCallback = HomeCheckItemDiffUtilCallback()
            // Inside run a bare adapter names the RecyclerView's own property, so the activity's
            // lateinit field is set through the qualified this; loadItems' observer reads that
            // field.
            adapter = SimpleCellDelegateAdapter(helper).also {
                this@TodoCheckListHomeActivity.adapter = it
            }

            // The list is scrolled to the top before the reload, so the refreshed list is shown
            // from its first item.
            attachItemGestures(ContextCompat.getColor(this@TodoCheckListHomeActivity, R.color.page_background)) {
                binding.recyclerView.scrollToPosition(0)
                loadItems()
            }
        }

        // This must come after the adapter field is assigned above, because the observer it
        // attaches dereferences the lateinit adapter.
        loadItems()

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar.inflateMenu(R.menu.check_list_home_menu)
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_check_list_add) {
                startActivity(Intent(this@TodoCheckListHomeActivity, TodoCheckListActivity::class.java))
            }
            // Returning true marks every menu click as handled, including ids other than the add
            // action.
            true
        }

        val toolbarColor = ContextCompat.getColor(this, R.color.app_toolbar_background)
        binding.recyclerView.addOnScrollListener(TodoCheckListHomeScrollListener(toolbarColor, this, binding))

        // The event is tied to this screen's lifecycle; each callback triggers a full reload.
        RefreshCheckListEvent(lifecycle).checkListCallback = {
            loadItems()
        }
    }

    override fun initView() {}

    override fun createBinding(): ActivityCheckListHomeLayoutBinding = ActivityCheckListHomeLayoutBinding.inflate(layoutInflater)

    fun loadItems() {
        val model = viewModel
        // Each call replaces the previous liveData and its observer with a new one.
        itemsLiveData?.removeObservers(this)
        // Dropping the old observers first means an earlier load that finishes late can no longer
        // submit a stale list over the newer one.
        itemsLiveData = liveData<List<UserCheckListSummary>?> { loadUserCheckLists(model) }.also { live ->
            live.observe(this) {
                adapter.submitList(it)
            }
        }
    }

    class ItemPageCellView(itemView: View) : CellView<UserCheckListSummary>(itemView) {

        private val binding = ItemCheckListHomeViewBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // Position and item are read when the click happens, not captured at bind time, so
                // they match the row's current place in the list.
                ViewActionHandler(itemView.context, 4)(it, absoluteAdapterPosition, getItem(absoluteAdapterPosition))
            }
        }

        override fun bindItem(position: Int, data: UserCheckListSummary) {
            binding.name.text = data.name
            binding.type.text = data.type

            // The bar's maximum is the total and its progress is the checked count, e.g. 3 of 8
            // checked gives max 8 and progress 3.
            val maxProgress = data.totalCount
            val progressView = binding.progress
            progressView.setMaxValue(maxProgress)
            val duration = progressView.animationDuration
            // The progress is animated only on the first bind
            if (!progressView.hasAnimated) {
                // Animates from whatever the view shows now to the checked count, e.g. 0f to 3f,
                // over the view's own duration and interpolator.
                val animator = ValueAnimator.ofFloat(progressView.progress, data.checkedCount.toFloat())
                animator.interpolator = progressView.progressInterpolator
                animator.duration = duration
                animator.addUpdateListener {
                    progressView.progress = it.animatedValue as Float
                    progressView.invalidate()
                }
                animator.start()
                // The flag lives on the view, so a recycled view later bound to another list skips
                // the animation and takes the else branch.
                progressView.hasAnimated = true
            } else {
                progressView.progress = data.checkedCount.toFloat()
                progressView.invalidate()
            }
        }
    }

    companion object
}
