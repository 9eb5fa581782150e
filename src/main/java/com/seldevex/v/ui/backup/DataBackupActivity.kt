/*
 * Lists the backup files as cells showing date and name, and offers a toolbar button that starts a
 * backup. onBindingReady wires the toolbar, sets up the RecyclerView with a
 * SimpleCellDelegateAdapter over a registered cell model, and then loads the files in
 * lifecycleScope. loadFiles clears the list, reads the files on the IO dispatcher, submits them
 * and refreshes the adapter, so it is started only after the adapter is attached.
 * ExportFileCellView binds each File and forwards row clicks to the registered listener.
 */
package com.seldevex.v.ui.backup

import app.ui.dispatch.CellViewFactory
import app.ui2.clearAdapter
import app.ui2.submitCells
import app.ui.outline.refreshAdapter
import app.recycler.RecyclerViewHelper
import app.ui.backup.BackupListLoader
import app.ui.backup.RunBackupTask
import app.collectors.DebouncedClickListener2
import app.dispatch2.CellClickListener
import app.ui.dispatch.ViewActionHandler
import app.textlayout.DateUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.button.MaterialButton
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.android.base.views.BounceEdgeEffectFactory
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.ActivityExportFileListLayoutBinding
import com.seldevex.v.databinding.ExportFileItemViewBinding

import java.io.File

class DataBackupActivity : AppBaseActivity<ActivityExportFileListLayoutBinding>(0) {

    /**
     * The same instance is set on the RecyclerView, so this field and the list share one adapter.
     */
    var adapter: SimpleCellDelegateAdapter? = null

    suspend fun loadFiles() {
        // Clearing first leaves the list empty during the IO read instead of showing stale
        // entries.
        binding.recyclerView.clearAdapter()
        val files = withContext(Dispatchers.IO) {
            BackupListLoader.loadBackupFiles()
        }
        binding.recyclerView.submitCells(files)
        binding.recyclerView.refreshAdapter()
    }

    override fun onBindingReady(binding: ActivityExportFileListLayoutBinding) {
        binding.toolbarLayout.toolbar.run {
            setNavigationOnClickListener {
                finish()
            }
            inflateMenu(R.menu.app_data_manage_toolbar_menu)
            // The button lives in the action view of the menu item, and every step is null-safe.
            // If it is absent, setting the label and the click listener is simply skipped.
            val btn = menu?.findItem(R.id.menu_export)?.actionView?.findViewById<MaterialButton>(
                R.id.btn_export
            )
            btn?.text = "备份"

            btn?.setOnClickListener(DebouncedClickListener2(this@DataBackupActivity, 21))
        }

        binding.recyclerView.run {

            setHasFixedSize(true)

            edgeEffectFactory = BounceEdgeEffectFactory()

            layoutManager = LinearLayoutManager(this@DataBackupActivity)

            // Only removal animations are set to 200 ms; other animation durations keep their
            // defaults.
            itemAnimator?.removeDuration = 200

            val cellModel = RecyclerViewHelper.cellModel(this)
            cellModel.register(CellViewFactory(22), CellClickListener(ViewActionHandler(this@DataBackupActivity, 19)))
            val cellAdapter = SimpleCellDelegateAdapter(cellModel)
            this@DataBackupActivity.adapter = cellAdapter
            // Inside run, adapter names the RecyclerView's own property, which is why the activity
            // field above is reached through this@DataBackupActivity.
            adapter = cellAdapter
        }

        binding.tvBackupPath.text = "备份位置:/Mark记/数据备份"

        lifecycleScope.launch {
            loadFiles()
        }
    }

    override fun createBinding(): ActivityExportFileListLayoutBinding =
        ActivityExportFileListLayoutBinding.inflate(layoutInflater)

    override fun initView() {}

    /**
     * Built by CellViewFactory(22); the click handlers reach the list through the cell's own adapter field.
     */
    class ExportFileCellView(view: View) : CellView<File>(view) {

        val binding = ExportFileItemViewBinding.bind(view)

        /**
         * The date comes from the file's last-modified time formatted by DateUtils2, and the name
         * is the bare file name without its folder.
         */
        override fun bindItem(position: Int, file: File) {
            binding.tvDate.text = DateUtils2.format(file.lastModified())
            binding.tvName.text = file.name
        }

        init {

            // The row forwards the click with the current bindingAdapterPosition, then sets the
            // checkbox to whether the file still exists. Clicks are ignored when the cell has no
            // adapter or no item at that position.
            binding.contentLayout.setOnClickListener {
                adapter?.let { adapter ->
                    val model = getItem(bindingAdapterPosition) ?: return@setOnClickListener
                    dispatchItemClick(it, bindingAdapterPosition, model)
                    model.exists().let { flag ->
                        binding.cbSelect.isChecked = flag
                    }
                }
            }

            // The checkbox does not keep its own toggle: it is reset to the file's existence, so
            // it stays checked for any file that exists.
            binding.cbSelect.setOnClickListener {
                adapter?.let { adapter ->
                    val model = getItem(bindingAdapterPosition) ?: return@setOnClickListener
                    model.exists().let { flag ->
                        binding.cbSelect.isChecked = flag
                    }
                }
            }
        }
    }
}
