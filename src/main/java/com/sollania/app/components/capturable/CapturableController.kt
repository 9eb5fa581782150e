package com.sollania.app.components.capturable

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Asks the composable marked with `Modifier.capturable(controller)` for an image of what it draws: each
 * [CaptureRequest] emitted here is served by that node, which completes the request's deferred with the image.
 */
class CapturableController {
    val captureRequests = MutableSharedFlow<CaptureRequest>(extraBufferCapacity = 1)
}

/** One capture: the image goes to [deferred], drawn into a bitmap of [config]. */
class CaptureRequest(val deferred: CompletableDeferred<ImageBitmap>, val config: Bitmap.Config)
