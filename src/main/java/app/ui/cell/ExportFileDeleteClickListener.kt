package app.ui.cell

import android.view.View
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.seldevex.v.ui.export.ExportFileListActivity
import com.seldevex.v.ui.export.deleteExportFile
import kotlinx.coroutines.launch

/**
 * The delete button of an exported file row: deletes the file.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 13 of the merged app.ui.cell.DebouncedClickListener, which is kept out of the build.)
 */
class ExportFileDeleteClickListener(val target: Any) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 200L) {
            val card = target as ExportFileListActivity.ExportFileCellView
            // Deletion runs on the lifecycle scope of the row's view tree, so it is
            // cancelled with that owner. If the view has no owner, nothing is deleted, but
            // the click still counts for debouncing.
            card.itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                card.deleteExportFile()
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
