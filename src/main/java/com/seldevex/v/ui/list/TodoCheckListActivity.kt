package com.seldevex.v.ui.list

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.calderen.android.base.ext.applyImeInsets
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.android.base.SelectionHand
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.ActivityCheckItemListLayoutBinding
import com.seldevex.v.utils.ObservableList
import util.AppContext
import recycler.setLinearLayoutManager
import app.recycler.RecyclerViewHelper
import app.ui.cell.DebouncedClickListener
import app.checklist.CheckListCollector
import app.checklist.ListActivityDimenProvider

class TodoCheckListActivity : AppBaseActivity<ActivityCheckItemListLayoutBinding>(0) {

    val viewModel: CheckListViewModel by viewModels()

    lateinit var mAdapter: SimpleCellDelegateAdapter

    // The most recent list load; only it is observed.
    private var listData: LiveData<*>? = null

    // The input box follows the keyboard only while this is true
    var enabled = true

    /**
     * Read once, on the first inset callback, and then kept. Later reads return this first height,
     * not the animated one, so every target is measured from the same base height.
     */
    private val inputBoxHeight by lazy { binding.inputBox.root.height }

    /** The input box's two heights (ListActivityDimenProvider kinds 0 and 1), read once. */
    val toolbarDelegate = lazy { ListActivityDimenProvider(this, 0) }
    val itemsDelegate = lazy { ListActivityDimenProvider(this, 1) }

    /**
     * Read once and kept. It is 0 if the root view has no window insets yet.
     */
    private val navigationBarHeight by lazy {
        ViewCompat.getRootWindowInsets(window.decorView)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
    }

    override fun onBindingReady(binding: ActivityCheckItemListLayoutBinding) {
        binding.toolbar.run {
            // initView stops the window from fitting system windows, so the toolbar pads itself by
            // the status bar height to stay below it.
            setPadding(
                0,
                AppContext.statusBarHeight,
                0,
                0
            )
            setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        val selectHand = SelectionHand<Any>()
        val selectedItems = ObservableList(selectHand.selectList)
        selectedItems.observe(this) {
            // Delete is enabled only while at least one item is selected.
            binding.delete.isEnabled = selectHand.selectList.isNotEmpty()
        }

        // Any change in a cell reloads the whole list, not just that row.
        val onItemChanged: (Any?) -> Unit = {
            binding.inputBox.editText.clearFocus()
            loadList(mAdapter, false)
        }
        binding.recyclerView.apply {
            // A change duration of 0 turns off the change cross-fade, so rows rebound after a
            // reload do not flicker.
            itemAnimator?.changeDuration = 0
            setLinearLayoutManager()

            val helper = RecyclerViewHelper.createHelper(this)
            helper.diffCallback = DiffUtilCallback()
            helper.registerCellFactory(
                { CheckItemCellView(it, selectedItems, this@TodoCheckListActivity) },
                { onItemChanged(it) }
            )
            // mAdapter must be set here because loadList below reads it.
            adapter = SimpleCellDelegateAdapter(helper).also { mAdapter = it }

            val toolbarColor = ContextCompat.getColor(this@TodoCheckListActivity, R.color.app_toolbar_background)
            val dividerColor = ContextCompat.getColor(this@TodoCheckListActivity, R.color.list_divider)
            addOnScrollListener(
                TodoCheckListScrollListener(dividerColor, toolbarColor, this@TodoCheckListActivity, binding)
            )
        }

        loadList(mAdapter, false)

        binding.root.applyImeInsets { imeHeight ->
            if (enabled) {
                animateValues(
                    binding.inputBox.root,
                    binding.inputBox.root.height,
                    inputBoxHeight + (imeHeight - navigationBarHeight).coerceAtLeast(0)
                )
            }
        }

        val inputBox = binding.inputBox
        // Adds the typed item to the category whose add button was tapped (the merged click listener's kind 22).
        inputBox.btn.setOnClickListener(app.collectors.DebouncedClickListener(inputBox, this, 22))

        binding.delete.setOnClickListener {
            viewModel.deleteCheckedItems()
            loadList(mAdapter, false)
        }

        // A new category: the create-category sheet (the merged click listener's kind 18), which
        // reloads the list once the category is saved.
        binding.root.findViewById<View>(R.id.btnAddClassify)!!.setOnClickListener(DebouncedClickListener(this, 18))
        // Saving the ticked items as a new list: the add-list popup (the merged click listener's
        // kind 21) asks its title; AddListClickListener saves it, closes the screen and reloads the home.
        binding.btnConfirm.setOnClickListener(app.collectors.DebouncedClickListener(this, selectHand, 21))

        binding.radioAll.setOnClickListener {
            // Clearing the selection also lets the input box follow the keyboard again.
            selectHand.clearSelect()
            enabled = true
            loadList(mAdapter, false)
        }
    }

    override fun initView() {
        // Content draws behind the system bars. The status bar and IME insets are handled by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * Each call builds a new liveData observed in place of the last call's, and its block loads
     * the items once.
     */
    fun loadList(adapter: SimpleCellDelegateAdapter, scrollToEnd: Boolean) {
        val model = viewModel
        listData?.removeObservers(this)
        liveData { CheckListCollector(model) }.also { listData = it }.observe(this) { items ->
            adapter.submitList(items)
            // This check avoids scrolling to position -1 when the list is empty.
            if (scrollToEnd && adapter.itemCount > 0) {
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    companion object {
        /**
         * Animates the view's height through the given values over 300 ms. Each frame sets
         * layoutParams.height.
         */
        fun animateValues(view: View, vararg values: Int) {
            val animator = ValueAnimator.ofInt(*values)
                .setDuration(300)

            animator.addUpdateListener { valueAnimator ->
                view.updateLayoutParams {
                    height = valueAnimator.animatedValue as Int
                }
            }
            animator.addListener(object : AnimatorListenerAdapter() {})
            animator.start()
        }
    }

    override fun createBinding(): ActivityCheckItemListLayoutBinding = ActivityCheckItemListLayoutBinding.inflate(layoutInflater)
}
