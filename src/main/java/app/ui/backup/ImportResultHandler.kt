/*
 * Handles results for the data-manager fragment by kind. Kind 0 runs GpxImportAction on a Uri.
 * Kind 1 sets a rationale dialog's positive action to open the folder popup. Any other kind turns
 * import WorkInfo updates into loading and toast feedback. The argument is cast without a check,
 * so its type must match kind or a ClassCastException is thrown.
 */
package app.ui.backup

import com.blankj.utilcode.util.LogUtils

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import app.map2.LoadingDialogHelper.dismissLoading
import app.map2.showFragmentLoadingDelayed
import app.map2.showLoadingDelayed
import app.ui.dispatch.ViewActionHandler
import app.backup.GpxImportAction
import app.permission.util.RationaleDialogBuilder
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.v.ui.backup.AppDataManagerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImportResultHandler(
    private val fragment: AppDataManagerFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                val it = any as Uri
                // The launch is tied to the fragment's lifecycle, and the loading indicator
                // appears only after 300 ms.
                fragment.lifecycleScope.launch {
                    fragment.requireContext().showLoadingDelayed(300L)
                    withContext(Dispatchers.IO) { GpxImportAction(it, ViewActionHandler(fragment, 18)).run() }
                }
            }
            1 -> {
                val it = any as RationaleDialogBuilder
                it.positiveAction = ImportDialogAction(fragment, 1)
            }
            else -> {
                val it = any as WorkInfo?
                LogUtils.e("==============autoImport============= ${it?.state}")
                // A null WorkInfo is ignored. ENQUEUED shows loading after 500 ms, SUCCEEDED and
                // FAILED dismiss it with a toast, and RUNNING or any other state changes nothing.
                it?.run {
                    if (state == WorkInfo.State.ENQUEUED) {
                        fragment.showFragmentLoadingDelayed(500L)
                    }
                    if (state == WorkInfo.State.SUCCEEDED) {
                        dismissLoading()
                        ToastUtils.showShort("导入完成!")
                    }
                    if (state == WorkInfo.State.FAILED) {
                        dismissLoading()
                        ToastUtils.showShort("导入数据失败!")
                    }
                }
            }
        }
    }
}
