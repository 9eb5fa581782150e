package app.collectors

import app.map2.LoadingDialogHelper
import com.blankj.utilcode.util.ThreadUtils
import com.seldevex.v.ui.city.HotCityFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The hot city list arriving for HotCityFragment (was StateCollector kind 7): drops pending work,
 * hides the loading dialog and shows the list.
 */
class HotCityListCollector(private val target: HotCityFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val items = value as List<*>
        val handler = target.handler
        // Pending callbacks on both handlers are dropped so queued work cannot fire after
        // the list arrives.
        handler.removeCallbacksAndMessages(null)
        LoadingDialogHelper.mainHandler.removeCallbacksAndMessages(null)
        val dialogRef = LoadingDialogHelper.currentDialog
        if (dialogRef != null) {
            // The dialog is dismissed only if its reference is still set and still holds a
            // dialog, 500 ms later on the main thread.
            val dialog = dialogRef.get()
            if (dialog != null) {
                ThreadUtils.runOnUiThreadDelayed({ dialog.hide() }, 500L)
            }
        }
        // Clear, submit, then a full refresh, so no rows from an earlier list remain.
        target.adapter.clear()
        target.adapter.submitList(items)
        target.adapter.notifyDataSetChanged()
    }
}
