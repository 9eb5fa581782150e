package app.nearby

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import app.mood.flow.ImageDownloadRequest
import app.mood.flow.StayTimeInfo
import com.seldevex.app.mood.ActivityTikTok
import app.media.ImageUrls
import app.preview.FlowUtils

/**
 * A footprint cell's thumbnail (CollectActionClickListener's kind 1, the role its one caller uses):
 * a video (media type 2) opens the player, anything else the image viewer on the place's photos.
 */
class FootprintImageClickListener(
    private val downloadRequest: ImageDownloadRequest,
    private val info: StayTimeInfo
) : View.OnClickListener {

    /** Time of the last accepted click; clicks within 200 ms of it are ignored. */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
            val media = downloadRequest.image
            if (media.mediaType == 2) {
                ActivityTikTok.start(v.context, media.resolvePath())
            } else {
                // Opens at the first point, from the tapped thumbnail.
                FlowUtils.showImageUrlPreview(v, ImageUrls.toUrls(info.points), 0)
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
