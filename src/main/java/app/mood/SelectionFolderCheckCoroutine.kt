/*
 * Saves the current selection on the IO dispatcher, then, back in the caller's context, runs the
 * dialog's result callback only if something is selected, and closes the dialog.
 */
package app.mood

import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.dialog.SelectMediaFolderNeedImports
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectionFolderCheckCoroutine(
    private val selectionHand: SelectionHand<*>,
    private val dialog: SelectMediaFolderNeedImports,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            SelectionSaveCoroutine(null, selectionHand).invoke(this, null)
        }

        if (selectionHand.selectList.isEmpty().not()) {
            dialog.resultCallback?.invoke()
        }

        // The dialog is closed whether or not the selection is empty.
        dialog.dismiss()
    }
}
