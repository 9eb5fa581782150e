/*
 * Shows trip tips as a list whose rows open an action menu, kept in sync with a flow from the
 * activity-scoped MainViewModel. initView sets up the menu, the adapter and the refresh triggers.
 * Lazy load, the HomeEvent refresh, pull-to-refresh and the initial launch all call loadTripTips,
 * which starts a collector tied to the view lifecycle. Each emission shows or hides an empty view
 * inflated on demand, submits the tips, stops the refresh spinner and may show a guide on the
 * first row.
 */
package com.seldevex.v.ui.main

import cells.CellAdapterModel
import cells.cellModelOf
import android.view.View
import android.view.ViewStub
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.DefaultEmptyLayoutBinding
import com.seldevex.v.databinding.FragmentTripTipsHomeLayoutBinding
import com.seldevex.v.event.HomeEvent
import com.seldevex.v.ui.export.ExportDataViewModel
import com.seldevex.v.ui.main.vm.MainViewModel
import com.seldevex.v.ui.main.vm.TripTipsVoDiffUtilCallback
import guide.FirstAppRunExecutor
import insets.applyCachedTopInset
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import menu.MenuItem
import menu.MenuPopup
import recycler.setLinearLayoutManager
import recycler.submitData
import cells.CellFactory
import tips.TripTipsGuide
import app.trip.TripTipsVo
import app.home.tips.TipsHomeAction
import dimens.dp

class FragmentTripTipsHome : AppFragment<FragmentTripTipsHomeLayoutBinding>(0) {

    var emptyLayoutBinding: DefaultEmptyLayoutBinding? = null

    val mainViewModel: MainViewModel by activityViewModels()

    val exportDataViewModel: ExportDataViewModel by viewModels()

    private val menuPopup by lazy {
        MenuPopup(requireContext())
    }

    override fun onLazyLoad() {
        loadTripTips(true)
    }

    override fun initView(viewBinding: FragmentTripTipsHomeLayoutBinding) {
        // A new view needs its own stub inflation, so any binding from a previous view is dropped.
        emptyLayoutBinding = null
        // onItemClick matches on these exact titles, so a title edited here must be edited in the
        // when block too.
        val menuItems = arrayListOf(
            MenuItem("导出Excel", ContextCompat.getColor(requireContext(), R.color.warningL1)),
            MenuItem("归档", ContextCompat.getColor(requireContext(), R.color.primaryL1)),
            MenuItem("删除", ContextCompat.getColor(requireContext(), R.color.errorL1)),
        )
        val list = binding.list
        list.addItemDecoration(SpacesItemDecoration(dp(12), dp(11)))
        // Opens the item menu and dispatches the chosen action
        val onItemClick = { vo: TripTipsVo, anchor: View ->
            menuPopup.show(anchor, menuItems) { menu ->
                when (menu.title) {
                    "导出Excel" -> TipsHomeAction(this@FragmentTripTipsHome, vo, 1)()
                    "归档" -> mainViewModel.archiveTripTip(vo)
                    "删除" -> mainViewModel.deleteTripTip(vo)
                }
            }
        }
        list.setLinearLayoutManager()
        val cellModel: CellAdapterModel = cellModelOf(list)
        // Row taps pass the tapped row view, which becomes the popup's anchor.
        cellModel.register(CellFactory(29)) { cellView, _, vo ->
            onItemClick(vo as TripTipsVo, cellView)
        }
        cellModel.diffCallback = TripTipsVoDiffUtilCallback()
        list.adapter = SimpleCellDelegateAdapter(cellModel)

        val event = HomeEvent()
        event.poiRefreshListener = {
            loadTripTips(false)
        }
        viewLifecycleOwner.lifecycle.addObserver(event)

        lifecycleScope.launch {
            loadTripTips(false)
        }

        viewBinding.swipeLayout.setOnRefreshListener {
            loadTripTips(false)
        }
        viewBinding.root.applyCachedTopInset {
            viewBinding.list.setPadding(0, 0, 0, it.bottom)
        }
    }

    override fun createBinding(): FragmentTripTipsHomeLayoutBinding {
        return FragmentTripTipsHomeLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Passes firstLoad to observeTripList (true only from onLazyLoad) and returns early while no
     * view lifecycle owner exists.
     */
    fun loadTripTips(firstLoad: Boolean) {
        val tripTips = mainViewModel.observeTripList(firstLoad)
        val state = Lifecycle.State.CREATED
        val owner = viewLifecycleOwnerLiveData.value ?: return
        val scope = owner.lifecycleScope
        val lifecycle = owner.lifecycle
        // Declared before launch so the collector can cancel its own coroutine.
        var job: Job? = null
        job = scope.launch {
            lifecycle.repeatOnLifecycle(state) {
                tripTips.collect { tips ->
                    if (!isAdded) {
                        job?.cancel()
                        return@collect
                    }
                    // A ViewStub inflates only once, so it is inflated on the first empty emission
                    // and later emissions only change its visibility; for example, empty, then
                    // three tips, then empty shows, hides, then shows the same layout.
                    if (emptyLayoutBinding == null && tips.isEmpty()) {
                        val stub = requireView().findViewById<ViewStub>(R.id.listEmptyViewStub)!!
                        emptyLayoutBinding = DefaultEmptyLayoutBinding.bind(stub.inflate())
                    }
                    emptyLayoutBinding?.root?.visibility = if (tips.isEmpty()) View.VISIBLE else View.GONE
                    binding.list.submitData(tips.toMutableList())
                    binding.swipeLayout.isRefreshing = false
                    // findViewByPosition gives null while row 0 is not laid out, which sends
                    // showFirstItemGuide down its direct path.
                    tips.firstOrNull()?.let { vo ->
                        showFirstItemGuide(vo, binding.list.layoutManager?.findViewByPosition(0))
                    }
                }
            }
        }
    }

    fun showFirstItemGuide(vo: TripTipsVo, view: View?) {
        val call = {
            TripTipsGuide.show(this, vo)
        }
        // Without an anchor row the guide is shown straight away.
        if (view == null) {
            call.invoke()
        } else {
            // Shown only on the first run; the callback covers the already-shown case
            val executor = FirstAppRunExecutor("key_first_show_item_guide")
            executor.action = {
                if (isAdded) {
                    // Posted to the row so it runs after the current UI work, and only if the
                    // fragment is still added.
                    view.post { call() }
                }
            }
            executor.callback = {
                call()
            }
            executor.exec()
        }
    }
}
