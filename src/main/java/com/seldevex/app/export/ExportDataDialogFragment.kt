/*
 * A bottom sheet that hosts the export screen in Compose. It reads its options from the fragment
 * arguments, takes the data to export from a shared store under the key "export", opens fully
 * expanded and removes that key from the cache manager's entries when its view is destroyed.
 */
package com.seldevex.app.export

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import util.AppContext
import util.CacheManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.export.ui.ExportData
import app.export.ui.ExportScreenContent

class ExportDataDialogFragment() : BottomSheetDialogFragment() {
    val viewModel: ExportViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments default to no deletion and an empty path; the flag is kept on the
        // ViewModel, which outlives view recreation.
        viewModel.shouldDelete = arguments?.getBoolean("delete") ?: false
        val pathName = arguments?.getString("pathName") ?: ""
        // A missing entry passes null on to the screen content.
        val exportData = AppContext.get("export") as ExportData?
        return ComposeView(requireContext()).apply {
            setContent {
                ExportScreenContent(
                    exportData = exportData,
                    activity = this@ExportDataDialogFragment,
                    composeView = this@apply,
                    pathName = pathName
                )
            }
        }
    }

    /** The sheet opens whole (its storage row and "导出" below the formats), not at its collapsed height. */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CacheManager.instance().entries.remove("export")
    }
}
