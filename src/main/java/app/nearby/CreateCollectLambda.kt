/*
 * Callback for the create-collect dialog. Type 0 shows the chosen CollectFolder's name and then
 * runs handleFolderSelected. Any other type expects a Boolean, logs a success message and
 * dismisses the dialog.
 */
package app.nearby

import androidx.lifecycle.lifecycleScope
import app.collect.CollectFolder
import app.playservices.AppUtils
import com.seldevex.v.view.CreateCollectBottomSheetDialog
import kotlinx.coroutines.launch

class CreateCollectLambda(
    private val dialog: CreateCollectBottomSheetDialog,
    private val type: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val b = type
        if (b == 0) {
            p1 as CollectFolder?
            dialog.binding.tvFolderName.text = p1!!.name
            // Running in the dialog's lifecycleScope ties the folder handling to the dialog's
            // lifecycle, so the coroutine is cancelled when that lifecycle is destroyed.
            dialog.lifecycleScope.launch {
                handleFolderSelected(p1, dialog)
            }
            return Unit
        }
        p1 as Boolean
        AppUtils.logIfNotEmpty("收藏成功")
        dialog.dismiss()
        return Unit
    }
}
