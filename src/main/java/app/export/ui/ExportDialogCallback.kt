/*
 * Routes the export screen's callbacks to the dialog fragment. With kind 0 the argument is a new
 * config flag, applied by UpdateConfigFlagJob in the view model's scope. With any other kind it is
 * an export state that drives the loading indicator and the result toasts.
 */
package app.export.ui

import app.map2.LoadingDialogHelper.dismissLoading
import app.map2.showFragmentLoadingDelayed
import com.blankj.utilcode.util.ToastUtils

import androidx.lifecycle.viewModelScope
import com.seldevex.app.export.ExportDataDialogFragment
import kotlinx.coroutines.launch

class ExportDialogCallback(
    private val fragment: ExportDataDialogFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A wrong argument type for the kind throws ClassCastException here, and also at
                // the StateResult cast below.
                val value = p1 as Int
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    UpdateConfigFlagJob(viewModel, value).run()
                }
            }
            else -> {
                val state = p1 as StateResult
                // States other than Loading, Success and Failure, such as ExportIdle, pass through
                // with no effect.
                if (state is Loading) {
                    fragment.showFragmentLoadingDelayed(500L)
                }

                if (state is Success) {
                    ToastUtils.showShort("导出数据成功")
                    dismissLoading()
                }

                if (state is Failure) {
                    ToastUtils.showShort("导出数据失败")
                    dismissLoading()
                }
            }
        }
    }
}
