/*
 * Handles taps on the second share template's controls. Taps that arrive less than 200 ms after
 * the last accepted tap are ignored. Kind 0 saves a PNG of the content layout and starts the share
 * activity for the saved path. Other kinds open a storage permission dialog whose result goes to a
 * ClickCallback built for this component. lastClickTime is the listener's only state and changes
 * only after an accepted tap.
 */
package share.template

import callback.ClickCallback
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import app.trip.data.CommonUtils
import com.seldevex.v.ui.details.template.ShareTemplateTwoComponent
import util.AppContext

class ShareTwoClickListener(
    private val context: Context,
    private val component: ShareTemplateTwoComponent,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * Starts at 0, so the first tap is dropped only if currentClickTime returns less than 200.
     */
    private var lastClickTime = 0L
    override fun onClick(e: View) {
        // kind 0 shares the rendered template image, any other kind asks for storage access first
        when (kind) {
            0 -> {
                val interval = 200L
                val currentTime = CommonUtils.currentClickTime(e, 6, "v")
                // Example: an accepted tap sets lastClickTime to 10,000. A tap whose currentTime
                // is 10,150 gives 150, which is below 200, so it is ignored. A tap at 10,200 goes
                // through.
                if (currentTime - lastClickTime < interval) {
                    return
                }

                // drawToBitmap throws if the content layout has not been laid out yet.
                val file = AppContext.saveImage(
                    component.binding.contentLayout.drawToBitmap(),
                    Bitmap.CompressFormat.PNG,
                    true
                )
                if (file != null) {
                    ContextCompat.startActivity(context, AppContext.shareImageIntent(file.absolutePath), null)
                }

                // This is recorded even when saving returned null, so a failed save still blocks
                // taps for the next 200 ms.
                lastClickTime = SystemClock.elapsedRealtime()
            }

            else -> {
                val interval = 200L
                val currentTime = CommonUtils.currentClickTime(e, 6, "v")
                if (currentTime - lastClickTime < interval) {
                    return
                }

                PermissionHelper.requestPermissionsWithDialog(
                    context,
                    PermissionRationale(5),
                    PermissionHelper.STORAGE_ACCESS_PERMISSIONS,
                    false,
                    ClickCallback(context, component, 4)
                )

                // The tap is recorded right after the dialog request is made, without waiting for
                // the user's answer.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }
}
