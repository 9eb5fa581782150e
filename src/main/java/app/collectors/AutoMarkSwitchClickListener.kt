package app.collectors

import android.view.HapticFeedbackConstants
import android.view.View
import android.os.SystemClock
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.databinding.FragmentNoteBottomMenuLayoutBinding
import com.seldevex.datasource.UserSession
import com.blankj.utilcode.util.ToastUtils
import app.location.LocationWorkScheduler
import app.mood.ui.NotesActionHandler
import app.permission.util.PermissionHelper

/**
 * The auto-mark (track recording) switch of the notes bottom menu.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 8 of the merged app.collectors.DebouncedClickListener, which is kept out of the build.)
 */
class AutoMarkSwitchClickListener(val target: Any?, val payload: Any?) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        // The cast runs before the debounce check, so it happens on every tap, including
        // ignored ones. Branches 12, 13, 15 and 16 share this order.
        val b = target as FragmentNoteBottomMenuLayoutBinding
        if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
        // When this check fails, nothing else in the branch runs and the switch is left as
        // it is.
        if (!app.location.GpsState.isEnabled()) {
            ToastUtils.showShort("请开启GPS功能,轨迹才能正确记录")
            lastClickTime = SystemClock.elapsedRealtime()
            return
        }
        val trackSwitch = b.materialSwitch
        val isAutoMark = trackSwitch.isChecked
        val frag = payload as NotesFragmentA
        // The switch state read here decides the path. Unchecked turns auto-mark off and
        // reschedules location work right away. Checked only asks for permissions and
        // leaves the rest to NotesActionHandler.
        if (!isAutoMark) {
            trackSwitch.isChecked = false
            UserSession.setAutoMark(false)
            LocationWorkScheduler.scheduleLocationWork()
        } else {
            PermissionHelper.requestPermissions(
                frag.requireContext(),
                true,
                callback = NotesActionHandler(frag, 6),
            )
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
