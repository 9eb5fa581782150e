package app.mood.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.core.graphics.drawable.toBitmap
import coil.decode.DecodeResult

/** The image of the overlay (written from its caller AnimatedImageOverlay): the decoded drawable, if any. */
@Composable
fun ImageOverlayContent(imageData: DecodeResult?) {
    val drawable = imageData?.drawable ?: return
    Image(
        bitmap = drawable.toBitmap().asImageBitmap(),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.Fit,
    )
}
