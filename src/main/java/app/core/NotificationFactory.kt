package app.core

import android.app.Notification
import androidx.core.app.NotificationCompat
import app.location2.NotificationContent
import com.seldevex.v.R
import util.AppContext

/**
 * Channels the tracking notifications are posted on. Both callers (LocationTracker, MultiCaseCallback)
 * post id 11001, the foreground notification of LocationCenterService, whose channel MainActivity
 * creates as "11001".
 */
enum class NotificationChannels(val id: String) {
    DEFAULT("11001"),
    TRACKING("11001")
}

/**
 * Builds the notification that replaces the tracking service's foreground notification (same channel,
 * title and icon as TripUtils.startForegroundNotification), with [NotificationContent.text] as its text.
 * Written from its callers.
 */
object NotificationFactory {
    @JvmStatic
    fun build(channel: NotificationChannels, content: NotificationContent): Notification =
        NotificationCompat.Builder(AppContext.appContext(), channel.id)
            .setContentTitle("\u8ff9\u884c\u65e5\u8bb0")
            .setContentText(content.text)
            .setSound(null)
            .setVibrate(longArrayOf(0L))
            .setSmallIcon(R.drawable.ic_notification_small)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
}
