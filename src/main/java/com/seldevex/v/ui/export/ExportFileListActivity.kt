/*
 * Lists exported files in a recycler view. The activity sets up the toolbar and the list,
 * registers a cell factory with a helper that backs the adapter, and then starts a loader in the
 * lifecycle scope to fill the list. Each row is an ExportFileCellView that shows a file's name and
 * modified time. The row's action view has its own listener, and the whole row has a debounced
 * one.
 */
package com.seldevex.v.ui.export

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.cell.ExportFileDeleteClickListener
import app.collectors.DebouncedClickListener
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.android.base.views.BounceEdgeEffectFactory
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.databinding.ActivityExportFileListLayoutBinding
import com.seldevex.v.databinding.ExportFileItemViewBinding
import app.textlayout.DateUtils2
import app.export.ExportFileListLoader
import factories.ActivityCellFactory
import kotlinx.coroutines.launch
import app.ui.edit.ClickDispatcher
import app.recycler.RecyclerViewHelper
import java.io.File

class ExportFileListActivity :
    AppBaseActivity<ActivityExportFileListLayoutBinding>(0x00){

    override fun onBindingReady(binding: ActivityExportFileListLayoutBinding) {
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(
            ClickDispatcher(this, 2)
        )

        // A fixed size lets the list skip relayout of itself when items change, which suits rows
        // being removed one at a time.
        binding.recyclerView.apply {
            setHasFixedSize(true)
            edgeEffectFactory = BounceEdgeEffectFactory()
            layoutManager = LinearLayoutManager(this@ExportFileListActivity)
            // The removal animation lasts 200 ms, and deleteExportFile triggers it through
            // notifyItemRemoved.
            itemAnimator?.apply {
                removeDuration = 200
            }
        }

        // The adapter is attached before loading starts, so the loader always finds a list to
        // fill.
        binding.recyclerView.apply {
            val allHelper =
                RecyclerViewHelper.createHelper(this)
            allHelper.register(ActivityCellFactory(this@ExportFileListActivity, 11))

            val adapter = SimpleCellDelegateAdapter(allHelper)
            this.adapter = adapter
        }

        // The loader runs in lifecycleScope, so its job is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { ExportFileListLoader(binding).load() }
    }

    override fun initView() {
    }

    override fun createBinding(): ActivityExportFileListLayoutBinding {
        return ActivityExportFileListLayoutBinding.inflate(layoutInflater)
    }

    /**
     * This is an inner class, so its cells can reach the activity and give it to the debounced row
     * listener.
     */
    inner class ExportFileCellView(view: View) :
        CellView<File>(view) {
        val binding = ExportFileItemViewBinding.bind(view)

        /**
         * Listeners are set once per cell at creation, not on every bind, and they act on
         * whichever file the cell shows at the time.
         */
        init {
            binding.actionView.setOnClickListener(ExportFileDeleteClickListener(this))
            binding.rootView.setOnClickListener(
                DebouncedClickListener(
                    this@ExportFileListActivity,
                    this,
                    20
                )
            )
        }

        /**
         * File.lastModified() gives epoch milliseconds, or 0 when the file no longer exists, and
         * that value goes to DateUtils2.
         */
        override fun bindItem(position: Int, file: File) {
            binding.timeText.text = DateUtils2.format(file.lastModified())
            binding.nameText.text = file.name
        }
    }

}
