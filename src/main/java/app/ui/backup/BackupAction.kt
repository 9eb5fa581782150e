/*
 * Toggles a select-all state held in the view model's flows, and starts an upload only when the
 * upload flag is clear.
 */
package app.ui.backup

import androidx.lifecycle.viewModelScope
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ToastUtils

/**
 * 重置同步结果并切换全选
 */
fun BackupAction(viewModel: AppDataManagerViewModel) {
    viewModel.mutablePageState.update { Pair(0, 0) }
    viewModel.mutableLoading.update { !viewModel.mutableLoading.value }
    viewModel.selectedItems.also {
        it.clear()
        // The flag was just inverted, so true selects every current item and false leaves the
        // selection empty.
        if (viewModel.mutableLoading.value) {
            it.addAll(viewModel.mutableItems.value)
        }
    }
    viewModel.mutableCount.value = viewModel.selectedItems.size
}

/**
 * 同步操作：上传中时只提示，否则开始上传
 */
fun AppDataManagerViewModel.syncAction() {
    // While the flag is true no coroutine is launched, so repeated taps during an upload only show
    // a toast.
    if (mutableFlag.value) {
        ToastUtils.showShort("上传中...")
    } else {
        viewModelScope.launch {
            enqueueUploadCoroutine(this@syncAction)
        }
    }
}
