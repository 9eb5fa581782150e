package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

// Images loaded from a path or URL that answer a click, written from their callers.

/** The image at [url], cropped to fill [modifier]'s bounds and clipped to [shape]; [tint] shows behind it while it loads. */
@Composable
fun ClickableImage(
    url: String,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    tint: Color = Color.Transparent,
    onClick: () -> Unit,
) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier.clip(shape).background(tint).clickable(onClick = onClick),
        contentScale = ContentScale.Crop,
    )
}

/** As [ClickableImage]; a failed load hands its error to [onState]. */
@Composable
fun ClickableImageWithError(
    image: String,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = Color.Transparent,
    onState: (Throwable?) -> Unit,
    onClick: () -> Unit,
) {
    AsyncImage(
        model = image,
        contentDescription = null,
        modifier = modifier.clip(shape).background(color).clickable(onClick = onClick),
        contentScale = ContentScale.Crop,
        onError = { onState(it.result.throwable) },
    )
}
