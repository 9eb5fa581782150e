/*
 * Answers each capture request from the flow by drawing the capturable node into a picture,
 * rendering it as a bitmap on the Default dispatcher and completing the request's deferred with
 * that image or with the error.
 */
package app.collectors

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.sollania.app.components.capturable.CapturableModifierNode as CaptureNode
import com.sollania.app.components.capturable.CaptureRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** Serves a capture request from the capturable node's picture (was StateCollector kind 5). */
internal class CaptureRequestCollector(private val target: CaptureNode) : FlowCollector<Any?> {

    /**
     * A value that is not a CaptureRequest fails this cast and throws into the flow, not into any
     * deferred.
     */
    override suspend fun emit(value: Any?) {
        captureImage(value as CaptureRequest)
    }

    suspend fun captureImage(request: CaptureRequest) {
        val deferred = request.deferred
        try {
            val picture = target.capturePicture()
            val bitmap = withContext(Dispatchers.Default) {
                Bitmap.createBitmap(picture, picture.width, picture.height, request.config)
            }
            deferred.complete(bitmap.asImageBitmap())
        } catch (e: Throwable) {
            // Any throwable, cancellation included, goes into the deferred instead of out of emit,
            // so whoever awaits it gets an answer.
            deferred.completeExceptionally(e)
        }
    }
}
