package app.ui.outline

import androidx.lifecycle.lifecycleScope
import app.mood.SelectionFolderCheckCoroutine
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.dialog.SelectMediaFolderNeedImports
import kotlinx.coroutines.launch

/**
 * Media-location permission granted for the chosen folders: runs the folder check in the host
 * fragment's lifecycleScope, so it is cancelled when that fragment is destroyed (was ActionRunner kind 3).
 */
class MediaFolderCheckAction(
    private val dialog: SelectMediaFolderNeedImports,
    private val selection: SelectionHand<Any?>,
) : () -> Unit {
    override fun invoke() {
        dialog.hostFragment.lifecycleScope.launch { SelectionFolderCheckCoroutine(selection, dialog)() }
    }
}
