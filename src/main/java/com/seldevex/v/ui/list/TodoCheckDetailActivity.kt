/*
 * Shows the items of one checklist. The checklist is picked by a checkId read lazily from the
 * launch arguments, and its cells report toggles to a CheckItemToggleAction. Items reach the
 * adapter through a LiveData observed with CheckItemsSubmitLambda. On every pause, the activity
 * posts a refresh event and hands a copy of the adapter's CheckItemEntity rows, with the id, to
 * CheckListUpdateBlock in the view model's scope. updateProgress turns a list into the progress
 * bar's checked count out of the total.
 */
package com.seldevex.v.ui.list

import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.CheckItemsSubmitLambda
import cells.CellFactory
import app.checklist.CheckListUpdateBlock
import app.checklist.TemplateListCollector
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.databinding.ActivityCheckDetailLayoutBinding
import util.AppContext
import app.ui.callbacks.CheckItemToggleAction
import androidx.lifecycle.Observer
import kotlinx.coroutines.launch
import recycler.setLinearLayoutManager
import app.ui.edit.ClickDispatcher
import webdav.ui.ArgumentProvider
import app.recycler.RecyclerViewHelper
import app.playservices.AppUtils

class TodoCheckDetailActivity :
    AppBaseActivity<ActivityCheckDetailLayoutBinding>(0x00) {
    /**
     * Assigned in onBindingReady. saveChecks reads its items, so it must be set before the first
     * pause.
     */
    lateinit var mAdapter: SimpleCellDelegateAdapter

    private val viewModel by viewModels<CheckListViewModel>()

    /**
     * Lazy, so the argument is read on first use. Readers cast the value to Number and convert it
     * to Long.
     */
    val checkId = AppUtils.createLazy(
        ArgumentProvider(
            this,
            10
        )
    )

    override fun onBindingReady(binding: ActivityCheckDetailLayoutBinding) {
        binding.toolbar.apply {
            // The top padding equals the status bar height, because initView stops the window from
            // fitting system windows and the toolbar would otherwise sit under the status bar.
            setPadding(0, AppContext.statusBarHeight(), 0, 0)
            setNavigationOnClickListener(ClickDispatcher(this@TodoCheckDetailActivity, 5))
        }
        val eventAction = CheckItemToggleAction(this)

        (getBinding().recyclerView.itemAnimator)?.apply {
            changeDuration = 0
        }
        getBinding().recyclerView.setLinearLayoutManager()
        val allHelper =
            RecyclerViewHelper.createHelper(
                getBinding().recyclerView
            )
        // The cell factory is registered with a click config that sends each row's clicks to
        // eventAction.
        allHelper.register(
            CellFactory(18), app.ui.config.ClickConfig(
                eventAction,
                22
            )
        )
        val adapter =
            SimpleCellDelegateAdapter(allHelper)
        this.mAdapter = adapter

        getBinding().recyclerView.adapter = adapter

        val value = viewModel
        // The same id is read again in saveChecks, so both use the checklist this screen was
        // opened for.
        val longValue = (checkId.value as Number).toLong()
        liveData<List<CheckItemEntity?>?> {
            TemplateListCollector(value, longValue)
        }.observe(
            this,
            Observer(
                CheckItemsSubmitLambda(
                    adapter,
                    this
                )::invoke)
        )
    }

    override fun initView() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun createBinding(): ActivityCheckDetailLayoutBinding {
        val view = layoutInflater.inflate(2131558430, null, false)
        var missingId = 2131362113
        val progressIndicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, 2131362113)
        if (progressIndicator != null) {
            missingId = 2131362890
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362890)
            if (recyclerView != null) {
                missingId = 2131363103
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363103)
                if (toolbar != null) {
                    return ActivityCheckDetailLayoutBinding(
                        view as FrameLayout,
                        progressIndicator,
                        recyclerView,
                        toolbar
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Saving on each pause covers leaving the screen by back, by home or by switching apps.
     */
    override fun onPause() {
        super.onPause()

        saveChecks()
    }

    /**
     * The refresh event is posted before the update coroutine is launched, so it does not wait for
     * that work to finish.
     */
    fun saveChecks() {
        AppUtils.eventChannel("com.seldevex.v.event.refresh.check")
            .post("")

        val value = viewModel
        val longValue = (checkId.value as Number).toLong()
        // Keeps only CheckItemEntity rows and copies the list, so later adapter changes do not
        // alter what is handed on. The entities themselves are shared, not copied.
        val checkItems = ArrayList(
            mAdapter.items.filterIsInstance<CheckItemEntity>()
        )
        // viewModelScope belongs to the view model rather than to this pause, so the launched work
        // is not cancelled when the activity only stops.
        value.viewModelScope.launch {
            CheckListUpdateBlock(value, longValue, ArrayList<CheckItemEntity?>(checkItems))
        }
    }

    /**
     * For example, 5 items with 2 checked set max to 5 and animate the bar to 2. An empty list
     * gives a max of 0 and a progress of 0.
     */
    fun updateProgress(list: List<CheckItemEntity>) {
        val currentSize = list.filter { it.isChecked() }
            .size

        getBinding().progressIndicator.apply {
            max = list.size
            setProgressCompat(currentSize, true)
        }
    }
}
