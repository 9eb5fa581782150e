package app.collectors

import android.view.HapticFeedbackConstants
import android.view.View
import android.os.SystemClock
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.dialog.SelectMediaFolderNeedImports
import com.blankj.utilcode.util.ToastUtils
import app.permission.util.PermissionHelper
import app.ui.outline.MediaFolderCheckAction

/**
 * The import button of the media folder dialog: asks for the media location permission, then checks the chosen folders.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 10 of the merged app.collectors.DebouncedClickListener, which is kept out of the build.)
 */
class MediaFolderImportClickListener(val target: Any?, val payload: Any?) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
        val selected = target as SelectionHand<Any?>
        // An empty folder selection stops here with a toast, so no media-location
        // permission is requested.
        if (selected.selectList.isEmpty()) {
            ToastUtils.showShort("请选择目录")
            lastClickTime = SystemClock.elapsedRealtime()
            return
        }
        val dialog = payload as SelectMediaFolderNeedImports
        PermissionHelper.requestMediaLocation(
            dialog.hostFragment.requireActivity(),
            MediaFolderCheckAction(dialog, selected),
        )
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
