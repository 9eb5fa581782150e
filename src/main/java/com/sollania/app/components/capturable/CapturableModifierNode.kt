/*
 * Sits in a composable's modifier chain and records each draw of its content into one Picture,
 * which it then draws on screen. Once attached, it collects the current controller's capture
 * requests and hands them to CaptureRequestCollector, which reads the last recording through
 * capturePicture.
 */
package com.sollania.app.components.capturable

import android.graphics.Picture
import androidx.compose.ui.draw.CacheDrawModifierNode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.DelegatingNode
import app.collectors.CaptureRequestCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Records what its content draws into a [Picture] on every draw, and serves its controller's capture
 * requests from that picture (see CaptureRequestCollector).
 */
internal class CapturableModifierNode(controller: CapturableController) : DelegatingNode() {

    /**
     * Setting a new controller here restarts collection, because collectLatest cancels the
     * collector of the previous controller's requests.
     */
    val controllerState = MutableStateFlow<CapturableController?>(controller)

    private val picture = Picture()

    init {
        delegate(CacheDrawModifierNode {
            val width = size.width.toInt()
            val height = size.height.toInt()
            onDrawWithContent {
                // The content is drawn into the picture first and the picture is then replayed on
                // the real canvas, so the screen and a capture show the same frame.
                val pictureCanvas = Canvas(picture.beginRecording(width, height))
                draw(this, layoutDirection, pictureCanvas, size) {
                    this@onDrawWithContent.drawContent()
                }
                picture.endRecording()
                drawIntoCanvas { canvas -> canvas.nativeCanvas.drawPicture(picture) }
            }
        })
    }

    override fun onAttach() {
        super.onAttach()
        coroutineScope.launch {
            controllerState.filterNotNull().collectLatest { controller ->
                controller.captureRequests.collect(CaptureRequestCollector(this@CapturableModifierNode))
            }
        }
    }

    /** The last recorded drawing. */
    fun capturePicture(): Picture = picture
}
