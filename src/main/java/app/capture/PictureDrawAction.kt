package app.capture

import android.graphics.Picture
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import kotlinx.coroutines.CompletableDeferred

/**
 * Written from its caller (LambdaDispatcher kind 5, the cache-draw block of a capturable node): draws
 * the content into [picture] at [width] x [height], then onto the screen, and completes
 * [pictureDrawn] once the picture holds the drawing.
 */
class PictureDrawAction(
    private val picture: Picture,
    private val width: Int,
    private val height: Int,
    private val pictureDrawn: CompletableDeferred<Unit>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            val pictureCanvas = Canvas(picture.beginRecording(width, height))
            draw(this, layoutDirection, pictureCanvas, size) {
                scope.drawContent()
            }
            picture.endRecording()
            drawIntoCanvas { canvas ->
                canvas.nativeCanvas.drawPicture(picture)
                pictureDrawn.complete(Unit)
            }
        }
    }
}
