package app.ui.backup

import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.blankj.utilcode.util.ThreadUtils
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.AppContext

/**
 * Watches the upload work of the data sync screen (enqueueUploadCoroutine): while it runs, each
 * progress "state" counts as a success ("succeed") or a failure, and the pair is published; when it
 * ends, the upload flag is cleared, the final counts published, the selection count cleared a
 * second later, select-all turned off and the list reloaded. A null WorkInfo is ignored.
 */
class UploadProgressObserver(
    private val viewModel: AppDataManagerViewModel,
    private val succeedCount: Ref.IntRef,
    private val failedCount: Ref.IntRef,
) : (WorkInfo?) -> Unit {
    override fun invoke(workInfo: WorkInfo?) {
        if (workInfo == null) return
        if (workInfo.state.isFinished) {
            viewModel.mutableFlag.value = false
            viewModel.mutablePageState.update { Pair(succeedCount.element, failedCount.element) }
            ThreadUtils.runOnUiThreadDelayed({ viewModel.mutableCount.value = 0 }, 1000L)
            viewModel.mutableLoading.update { false }
            AppContext.logEvent("sync_list")
            viewModel.viewModelScope.launch { loadModelCoroutine(viewModel) }
        } else if (workInfo.state == WorkInfo.State.RUNNING) {
            val taskState = workInfo.progress.getString("state")
            if (taskState != null) {
                if (taskState == "succeed") succeedCount.element++ else failedCount.element++
            }
            viewModel.mutablePageState.update { Pair(succeedCount.element, failedCount.element) }
        }
    }
}
