package app.nearby

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import app.location2.LambdaAdapter as DialogCallback
import app.playservices.AppUtils
import com.seldevex.android.base.SelectionHand
import com.seldevex.v.ui.list.CreateTodoClassifyBottomDialog

/**
 * The new-category dialog's confirm button (CollectActionClickListener's kind 2, the role its one
 * caller uses): saves the typed name with the selected colour, then the dialog closes.
 */
class TodoClassifyConfirmListener(
    private val bottomDialog: CreateTodoClassifyBottomDialog,
    private val colors: List<String>,
    private val selection: SelectionHand<*>
) : View.OnClickListener {

    /** Time of the last accepted click; clicks within 200 ms of it are ignored. */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
            val inputStr = bottomDialog.mBinding.etName.text.toString()
            // A blank name reports the prompt and inserts nothing, but the debounce time is still
            // updated.
            if (inputStr.isBlank()) {
                AppUtils.logIfNotEmpty("请输入分类名称")
            } else {
                val vm = bottomDialog.viewModel
                // The selected position must be an index in colors, or this throws.
                val color = colors[selection.selectPosition]
                val liveData = vm.insertType(inputStr, color)
                val owner = bottomDialog.viewLifecycleOwner
                val callback = DialogCallback(bottomDialog, 10)
                liveData.observe(owner) { callback.invoke(it) }
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
