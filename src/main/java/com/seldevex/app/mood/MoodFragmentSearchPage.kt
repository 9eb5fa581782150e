/*
 * Runs a search page built around a SearchView. onCreated sets up back handling, three
 * RecyclerViews and the view model observers, and fillKeyword lets other code push in a keyword
 * and run it. The saved-search list gets a rounded clip and dividers, the hot-search list a flex
 * layout, and the autocomplete list the same dividers. Each list is built from a
 * RecyclerViewHelper model and a SimpleCellDelegateAdapter. Cell taps on all three go to
 * SearchResultClickHandler with a different number each, recommended keywords and results feed
 * observers, and loadLists is called last with "search_key_list".
 */
package com.seldevex.app.mood

import app.dispatch2.CellClickListener
import app.util.dispatch.InnerDividerVisibility
import app.task.SearchViewTrimTask
import app.collectors.MoodSearchClickListener
import app.ui.dispatch.CellViewFactory
import app.base.livedata.LiveDataObserverWrapper
import app.recycler.RecyclerViewHelper
import app.ui.outline.RoundRectOutlineProvider
import app.ui.actions.LambdaDispatcher
import app.mood.ui.DebouncedClickListener2
import app.mood.ui.EditorActionHandler
import app.mood.ui.SearchResultClickHandler
import app.mood.ui.SearchResultObserver
import app.report.Holder
import util.AppContext
import dimens.dp
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.search.SearchView
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.views.ClearEditText
import com.seldevex.app.mood.databinding.MoodFragmentSearchLayoutBinding
import com.seldevex.app.mood.vm.MoodSearchViewModel
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import android.content.Context
import android.view.View

@Suppress("unused")
class MoodFragmentSearchPage : AppFragment<MoodFragmentSearchLayoutBinding>(0) {

    val viewModel: MoodSearchViewModel by viewModels()

    lateinit var adapter: SimpleCellDelegateAdapter

    lateinit var adapterHistory: SimpleCellDelegateAdapter

    lateinit var adapterResult: SimpleCellDelegateAdapter

    override fun onCreated(binding: MoodFragmentSearchLayoutBinding) {
        val binding1 = binding as MoodFragmentSearchLayoutBinding
        // Registered with viewLifecycleOwner, so the callback goes away with the view; it starts
        // enabled, so while the view lives it takes every back press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // An open SearchView is only hidden and the press is consumed; the page finishes
                // only when no SearchView is showing.
                if (binding1.searchView.isShowing) {
                    binding1.searchView.hide()
                    return
                }
                finishWithTransition()
            }
        })

        binding1.actionSelectCity.setOnClickListener(DebouncedClickListener2(this, 0))
        // clipToOutline makes the list clip its drawing to the outline set next, whose provider is
        // built with dp(6f).
        this.binding.savedSearchList.clipToOutline = true
        val outlineProvider = RoundRectOutlineProvider(dp(6f))
        this.binding.savedSearchList.outlineProvider = outlineProvider

        val savedCells = RecyclerViewHelper.createModel(this.binding.savedSearchList)
        // size(1, 0) means one unit of TypedValue unit 0, which is pixels, and colorRes takes the
        // color from a resource; the autocomplete list below gets the same settings.
        val recyclerViewCustomDivider =
            DividerDecoration.builder(requireActivity())
                .size(1, 0).colorRes(2131099813)
                .visibilityProvider(InnerDividerVisibility()).build()
        recyclerViewCustomDivider.addTo(this.binding.savedSearchList)
        // Saved-search taps pass 2 to SearchResultClickHandler; hot-search and autocomplete cells
        // pass 1 and 0 to the same handler type.
        savedCells.addClickableCell(CellViewFactory(15), CellClickListener(SearchResultClickHandler(this, 2)))
        adapter = SimpleCellDelegateAdapter(savedCells)
        this.binding.savedSearchList.adapter = adapter
        viewModel.getRecommendKeywords()
            .observe(viewLifecycleOwner, LiveDataObserverWrapper(SearchResultObserver(this, 1), 6))
        val layoutManager1 = FlexboxLayoutManager(requireContext())
        this.binding.hotSearch.layoutManager = layoutManager1
        val historyCells = RecyclerViewHelper.createModel(this.binding.hotSearch)
        // Unlike the other two lists, this click listener is wrapped in Holder instead of
        // CellClickListener.
        historyCells.addClickableCell(CellViewFactory(13), Holder(SearchResultClickHandler(this, 1), 29))
        this.adapterHistory = SimpleCellDelegateAdapter(historyCells)
        this.binding.hotSearch.adapter = adapterHistory

        val searchView = this.binding.searchView
        // OneShotPreDrawListener runs the task once, just before the SearchView's first draw after
        // layout, then removes itself.
        OneShotPreDrawListener.add(searchView, SearchViewTrimTask(this))
        // The status bar spacer switch of SearchView is not public, so it is turned on through reflection.
        val declaredField = this.binding.searchView.javaClass.getDeclaredField("statusBarSpacerEnabledOverride")
        declaredField.isAccessible = true
        declaredField.setBoolean(this.binding.searchView, true)

        val resultCells = RecyclerViewHelper.createModel(this.binding.autoCompleteList)
        DividerDecoration.builder(requireActivity())
            .size(1, 0).colorRes(2131099813)
            .visibilityProvider(InnerDividerVisibility()).build()
            .addTo(this.binding.autoCompleteList)
        resultCells.addClickableCell(CellViewFactory(14), CellClickListener(SearchResultClickHandler(this, 0)))
        this.adapterResult = SimpleCellDelegateAdapter(resultCells)
        this.binding.autoCompleteList.adapter = adapterResult
        this.binding.editSearch.setOnEditorActionListener(EditorActionHandler(this, 0))

        // The listener gets both the binding and the fragment; fillKeyword relies on it by
        // clicking this button.
        binding1.actionSearch.setOnClickListener(MoodSearchClickListener(binding1, this))
        binding1.actionClose.setOnClickListener(DebouncedClickListener2(this, 1))
        // Registered after all three adapters are assigned, so a value delivered once the observer
        // becomes active finds them set.
        viewModel.results.observe(viewLifecycleOwner, LiveDataObserverWrapper(LambdaDispatcher(binding1, this, 9), 6))
        viewModel.loadLists("search_key_list")
    }

    /**
     * Same lookup pattern as the location picker: id tracks the view being searched so the
     * exception names the first missing one. topSpace is bound as a plain View, and the two
     * trailing text views are only checked for presence.
     */
    override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131559301, null, false)
        var id = 2131362008
        val actionClose = ViewBindings.findChildViewById<MaterialButton>(view, 2131362008)
        if (actionClose != null) {
            id = 2131362058
            val actionSearch = ViewBindings.findChildViewById<MaterialButton>(view, 2131362058)
            if (actionSearch != null) {
                id = 2131362485
                val group = ViewBindings.findChildViewById<Group>(view, 2131362485)
                if (group != null) {
                    id = 2131362721
                    val actionSelectCity = ViewBindings.findChildViewById<MaterialButton>(view, 2131362721)
                    if (actionSelectCity != null) {
                        id = 2131362885
                        val savedSearchList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362885)
                        if (savedSearchList != null) {
                            id = 2131362904
                            val hotSearch = ViewBindings.findChildViewById<RecyclerView>(view, 2131362904)
                            if (hotSearch != null) {
                                id = 2131362905
                                val autoCompleteList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362905)
                                if (autoCompleteList != null) {
                                    id = 2131362933
                                    val editSearch = ViewBindings.findChildViewById<ClearEditText>(view, 2131362933)
                                    if (editSearch != null) {
                                        id = 2131362934
                                        val searchView = ViewBindings.findChildViewById<SearchView>(view, 2131362934)
                                        if (searchView != null) {
                                            id = 2131363108
                                            val topSpace = ViewBindings.findChildViewById<View>(view, 2131363108)
                                            if (topSpace != null) {
                                                id = 2131363231
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363231)
                                                    != null
                                                ) {
                                                    id = 2131363232
                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(
                                                            view,
                                                            2131363232
                                                        ) != null
                                                    ) {
                                                        return MoodFragmentSearchLayoutBinding(
                                                            view as ConstraintLayout,
                                                            actionClose, actionSearch, group, actionSelectCity,
                                                            savedSearchList, hotSearch, autoCompleteList,
                                                            editSearch, searchView, topSpace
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
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Fills the search field and runs it as if the search button were tapped. setText comes before
     * performClick so the click listener sees the new text, and setSelection with the text length
     * puts the cursor at the end. A null s leaves the field empty, as TextView treats null text as
     * empty.
     */
    fun fillKeyword(s: String?) {
        binding.editSearch.setText(s)
        binding.editSearch.requestFocus()
        val length = binding.editSearch.length()
        binding.editSearch.setSelection(length)
        binding.actionSearch.performClick()
    }

    /**
     * super.onAttach runs first; after it the host activity is set, so requireActivity does not
     * throw here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppContext.attach(requireActivity())
    }
}
