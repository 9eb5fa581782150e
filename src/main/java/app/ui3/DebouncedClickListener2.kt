/*
 * Click handler for image cells, where kind 0 expects an ImageEntity in an ImageChatItemCellView
 * and any other kind an ImageDownloadRequest in an ImageItemCellView2. Each click plays haptic
 * feedback, then is dropped if it comes within 200 ms of the last handled one. A handled item with
 * mediaType 2 opens ActivityTikTok with its resolved path, and any other item goes to the cell's
 * dispatchItemClick with the position.
 */
package app.ui3

import android.os.SystemClock
import android.view.View
import app.entity.ImageEntity
import app.mood.flow.ImageDownloadRequest
import com.seldevex.app.mood.ActivityTikTok
import com.seldevex.app.mood.cells.ImageChatItemCellView
import com.seldevex.app.mood.cells.ImageItemCellView2
import com.seldevex.libs.adapter.CellView

class DebouncedClickListener2(
    private val item: Any,
    private val cellView: CellView<*>,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    /**
     * Time of the last handled click for this listener only; starting at 0 lets the first click
     * through.
     */
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                view.performHapticFeedback(6)
                // Example: handled at 1000 ms, a click at 1150 gives 150 < 200 and is dropped,
                // while a click at 1250 is handled. Feedback is played before this check, so
                // dropped clicks still vibrate.
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return
                }
                // These casts throw if item or cellView does not match the type the kind expects.
                val camera2Source = item as ImageEntity
                var mediaType = camera2Source.mediaType
                var chatCell = cellView as ImageChatItemCellView
                if (mediaType == 2) {
                    ActivityTikTok.start(chatCell.itemView.context, camera2Source.resolvePath())
                } else {
                    chatCell.dispatchItemClick(view, position, camera2Source)
                }
                // Stamped after handling; dropped clicks do not move the window.
                lastClickTime = SystemClock.elapsedRealtime()
            }
            else -> {
                view.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) {
                    return
                }
                val request = item as ImageDownloadRequest
                val mediaType = request.image.mediaType
                val itemCell = cellView as ImageItemCellView2
                if (mediaType == 2) {
                    ActivityTikTok.start(itemCell.itemView.context, request.image.resolvePath())
                } else {
                    itemCell.dispatchItemClick(view, position, request)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }
}
