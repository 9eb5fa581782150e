/*
 * Captures a bitmap, saves it and opens it, with a loading dialog shown for the whole time. A
 * capture request carrying a CompletableDeferred goes to the capturer, which completes it with the
 * image. The image is then saved as a JPEG, and if that succeeds a toast appears and a file intent
 * is started.
 */
package app.ui.calendar

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import com.sollania.app.components.capturable.CapturableController
import com.sollania.app.components.capturable.CaptureRequest
import com.seldevex.app.mood.share.MoodFragmentShareScreenContainer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import app.map2.LoadingDialogHelper
import util.AppContext
import com.blankj.utilcode.util.ToastUtils

/**
 * 业务逻辑：保存截图到相册并打开
 */
class SaveBitmapCoroutine(
    val screen: MoodFragmentShareScreenContainer,
    val capturer: CapturableController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadingDialogHelper.showFragmentLoading(screen);
        try {
        val config = Bitmap.Config.ARGB_8888;
        // 发起截图请求，并等待截图结果
        val deferred = CompletableDeferred<ImageBitmap>();
        // The deferred travels inside the request, and the capturer completes it with the rendered
        // image.
        capturer.captureRequests.tryEmit(CaptureRequest(deferred, config));
        // This suspends until the capturer completes the deferred, so the save below always works
        // on a finished capture.
        val imageBitmap = deferred.await();
        val url = AppContext.saveBitmap(imageBitmap.asAndroidBitmap(),
            Bitmap.CompressFormat.JPEG, true)
        // If saving returns null, no toast appears and no activity starts; the finally block still
        // closes the dialog.
        if (url != null) {
            ToastUtils.showShort("已保存到相册");
            ContextCompat.startActivity(
                AppContext.getContext(),
                AppContext.fileIntent(url.getAbsolutePath()),
                null
            );
        }
        } finally {
            // This runs on success, on exception and on cancellation, so the loading dialog opened
            // above is always closed.
            LoadingDialogHelper.dismissLoading();
        }
    }
}
