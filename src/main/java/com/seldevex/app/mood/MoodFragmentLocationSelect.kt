/*
 * Runs a location picker that binds its layout by hand, shows a flex list of history cells and a
 * paged result list, and drives both through a MoodSearchViewModel. onViewCreated wires everything
 * in one pass. It sets up the toolbar and insets, runs a first updateSearch with keyword, builds
 * the history adapter and observes viewModel.results. It then loads lists under
 * "search_location_key_list", wraps the result adapter for load-more under a skeleton, and adds
 * the listeners and a final init coroutine. The lateinit adapters and the skeleton holder are
 * assigned there, so reading them earlier throws.
 */
package com.seldevex.app.mood

import app.lambdas.ActionLambda
import app.cells.CellFactory
import app.ui.dispatch.CellViewFactory
import app.ui.dispatch.FinishWithTransitionClickListener
import app.ui.dispatch.ViewActionHandler
import app.mood.ui.DebouncedClickListener
import app.mood.ui.SearchResultsUpdater
import app.location.ProviderFactory
import app.coroutine.CoroutineLauncher
import app.mood.ui.LocationSelectInitCoroutine
import androidx.lifecycle.Observer
import com.faltenreich.skeletonlayout.Skeleton as AdapterHolder
import com.faltenreich.skeletonlayout.applySkeleton
import app.dispatch.LocationSelectToolbarInsets
import app.click.LoadMoreBinder
import app.click.LoadMoreConcatHolder
import app.recycler.RecyclerViewHelper
import tracking.ErrorTrackerHolder
import app.dispatch2.CellClickListener
import app.textlayout.DateUtils2
import app.trip.util.InputWatcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.views.ClearEditText
import com.seldevex.app.mood.databinding.MoodFragmentSelectLocationLayoutBinding
import com.seldevex.app.mood.vm.MoodSearchViewModel
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.View

class MoodFragmentLocationSelect : AppFragment<MoodFragmentSelectLocationLayoutBinding>(0) {

    /**
     * viewModels() scopes the view model to this fragment and creates it on first access, which
     * must come after the fragment is attached.
     */
    val viewModel: MoodSearchViewModel by viewModels()

    val errorTracker = ErrorTrackerHolder(9).apply { mode = 1 }

    /**
     * LazyThreadSafetyMode.NONE builds the SelectionHand on first read without locking, so it must
     * only be read from one thread.
     */
    val selectionHand = lazy(LazyThreadSafetyMode.NONE) { SelectionHand<Any?>() }

    /**
     * Public and mutable, so objects holding this fragment can change it; onViewCreated reads it
     * once for the first updateSearch.
     */
    var keyword = ""

    lateinit var resultAdapter: SimpleCellDelegateAdapter

    /**
     * Returned by LoadMoreBinder.attachLoadMore; listResult shows its concatAdapter, so
     * resultAdapter's rows reach the screen only through it.
     */
    lateinit var locationAdapterBinder: LoadMoreConcatHolder

    lateinit var adapterHistory: SimpleCellDelegateAdapter

    var selectedLocation: LocationPoint? = null

    /**
     * Skeleton over listResult, kept in a field so it can be reached after onViewCreated returns.
     */
    lateinit var flexTagHolder: AdapterHolder

    /**
     * Inflates the layout with no parent and looks up each required child in a fixed order. id
     * always holds the ID being searched, so when a lookup returns null the nested ifs fall
     * through and the exception names the first missing view. The last text view is only checked
     * for presence and is not passed to the binding.
     */
    override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131559302, null, false)
        var id = 2131362008
        val actionClose = ViewBindings.findChildViewById<MaterialButton>(view, 2131362008)
        if (actionClose != null) {
            id = 2131362048
            val actionClear = ViewBindings.findChildViewById<MaterialButton>(view, 2131362048)
            if (actionClear != null) {
                id = 2131362485
                val group = ViewBindings.findChildViewById<Group>(view, 2131362485)
                if (group != null) {
                    id = 2131362618
                    val listResult = ViewBindings.findChildViewById<RecyclerView>(view, 2131362618)
                    if (listResult != null) {
                        id = 2131362904
                        val hotSearch = ViewBindings.findChildViewById<RecyclerView>(view, 2131362904)
                        if (hotSearch != null) {
                            id = 2131363103
                            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363103)
                            if (toolbar != null) {
                                id = 2131363104
                                val toolbarLayout =
                                    ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131363104)
                                if (toolbarLayout != null) {
                                    id = 2131363230
                                    val editSearch = ViewBindings.findChildViewById<ClearEditText>(view, 2131363230)
                                    if (editSearch != null) {
                                        id = 2131363231
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363231) != null) {
                                            return MoodFragmentSelectLocationLayoutBinding(
                                                view as ConstraintLayout,
                                                actionClose, actionClear, group, listResult, hotSearch, toolbar,
                                                toolbarLayout, editSearch
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A null point does nothing; otherwise the update runs in lifecycleScope, so it is cancelled
     * if the fragment is destroyed first.
     */
    fun selectLocation(it: LocationPoint?) {
        if (it != null) {
            lifecycleScope.launch {
                SearchResultsUpdater(this@MoodFragmentLocationSelect, it)()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(FinishWithTransitionClickListener(this))
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, LocationSelectToolbarInsets(this))
        // Runs in lifecycleScope, so the first search does not hold up view setup and is cancelled
        // if the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.updateSearch(keyword)
        }
        val layoutManager1 = FlexboxLayoutManager(requireContext())
        binding.hotSearch.layoutManager = layoutManager1
        val historyCells = RecyclerViewHelper.createModel(binding.hotSearch)
        historyCells.addClickableCell(CellViewFactory(12), CellClickListener(ViewActionHandler(this, 12)))
        adapterHistory = SimpleCellDelegateAdapter(historyCells)
        binding.hotSearch.adapter = adapterHistory
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // results never reach the binding of a view that is gone.
        viewModel.results.observe(viewLifecycleOwner, Observer(app.mood.ui.LocationSelectListCallback(this, 0)))
        binding.actionClose.setOnClickListener(DebouncedClickListener(this, 1))
        viewModel.loadLists("search_location_key_list")
        val context = requireContext()
        val backgroundColor = ContextCompat.getColor(context, 2131099749)
        val listResult = binding.listResult
        val resultCells = RecyclerViewHelper.createModel(listResult)
        resultCells.addCell(CellFactory(this, 2))
        val adapter = SimpleCellDelegateAdapter(resultCells)
        locationAdapterBinder = LoadMoreBinder.attachLoadMore(listResult, adapter, ActionLambda(this, 17))
        listResult.adapter = locationAdapterBinder.concatAdapter
        // Placeholder rows shown over the result list until it is filled.
        val holder = listResult.applySkeleton(2131559325, 5)
        holder.maskColor = backgroundColor
        holder.showShimmer = true
        holder.maskCornerRadius = 0.0f
        holder.showSkeleton()
        this.flexTagHolder = holder
        this.resultAdapter = adapter
        binding.actionClear.setOnClickListener(DebouncedClickListener(this, 0))
        binding.editSearch.addTextChangedListener(InputWatcher(this, 2))
        // Started last, once every lateinit field above has been assigned.
        CoroutineLauncher.launch(lifecycleScope, null, null, LocationSelectInitCoroutine(this, null), 3)
    }

    /** Closes the picker; the result set on the activity goes back to the screen that opened it. */
    fun close() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached, so
        // close must be called while attached.
        requireActivity().finish()
    }
}
