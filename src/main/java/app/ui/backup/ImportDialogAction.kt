/*
 * Runs one of three steps of the local media import, chosen by kind. Kind 0 marks the tips as seen
 * and opens folder selection. Kind 1 shows the folder popup and chains kind 2 as its result
 * callback. Any other kind enqueues the import work.
 */
package app.ui.backup

import androidx.lifecycle.Observer
import app.work.ImportWorkEnqueuer
import com.seldevex.app.mood.dialog.SelectMediaFolderNeedImports
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.ui.backup.AppDataManagerFragment

class ImportDialogAction(
    private val fragment: AppDataManagerFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                AppPreferences.putBoolean("showImportLocalMediaResTips", false)
                fragment.selectMediaFolder()
            }
            1 -> {
                SelectMediaFolderNeedImports(
                    fragment,
                    fragment.viewModel
                ).apply {
                    showPopupWindow()
                    resultCallback = ImportDialogAction(fragment, 2)
                }
            }
            else -> {
                // The fragment is the lifecycle owner, so WorkInfo updates arrive only while it is
                // active, and the observer is dropped when it is destroyed.
                ImportWorkEnqueuer.enqueueImport(fragment.requireContext(), true, null).observe(
                    fragment,
                    Observer(ImportResultHandler(fragment, 2)::invoke)
                )
            }
        }
    }
}
