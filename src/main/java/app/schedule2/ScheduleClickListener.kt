/*
 * Dispatches clicks on the schedule details screen by kind. Kind 0 dismisses the screen, kind 1
 * opens the system notification settings for one channel of this app, and any other kind requests
 * schedule permissions before a delete. Every path gives haptic feedback first, then applies the
 * debounce shared through lastClickTime.
 */
package app.schedule2

import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.core.content.ContextCompat
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import com.seldevex.v.ui.schedule.ScheduleDetailsScreen

class ScheduleClickListener(
    private val screen: ScheduleDetailsScreen,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * Elapsed-realtime of the last handled click. It starts at 0, so the first click passes the
     * check once the device has been up for 200 ms.
     */
    private var lastClickTime = 0L

    override fun onClick(p0: View) {
        when (kind) {
            0 -> close(p0)
            1 -> openNotificationSettings(p0)
            else -> requestPermissionAndDelete(p0)
        }
    }

    // Each handler ignores clicks within 200 ms of the last handled one.
    private fun close(view: View) {
        // Feedback comes before the debounce check, so ignored clicks still produce it.
        view.performHapticFeedback(6)
        // Example: if the last click was handled at 10000 ms, a click at 10150 ms gives 150, which
        // is less than 200, so it is ignored. A click at 10200 ms is handled.
        if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
            screen.dismiss()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    private fun openNotificationSettings(view: View) {
        view.performHapticFeedback(6)
        if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
            val intent = Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("android.provider.extra.APP_PACKAGE", screen.context.packageName)
            intent.putExtra("android.provider.extra.CHANNEL_ID", "9901")
            ContextCompat.startActivity(screen.context, intent, null)
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    private fun requestPermissionAndDelete(view: View) {
        view.performHapticFeedback(6)
        if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
            val context = screen.fragment.requireContext()
            // The callback expects the rationale dialog builder and sets its positive action to
            // ScheduleReloadAction kind 1, which opens the delete confirmation.
            PermissionHelper.request(
                context,
                PermissionRationale(1),
                PermissionHelper.SCHEDULE_PERMISSIONS,
                false,
                ScheduleDeleteCallback(screen, 1)
            )
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
