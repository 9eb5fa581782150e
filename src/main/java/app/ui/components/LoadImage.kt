package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

// Written from its callers: an image loaded from a path, URL or other coil model.

/** The image [model] names, cropped to fill [modifier]'s bounds. */
@Composable
fun LoadImage(model: Any, modifier: Modifier? = Modifier) {
    AsyncImage(
        model = model,
        contentDescription = null,
        modifier = modifier ?: Modifier,
        contentScale = ContentScale.Crop,
    )
}

/**
 * The image at [model] with [transformation] applied to the loaded picture (none when null),
 * cropped to fill [modifier]'s bounds. Written from its callers (the footprint card's backdrop).
 */
@Composable
fun LoadTransformedImage(model: String, modifier: Modifier? = Modifier, transformation: mood.guide.IconPainter? = null) {
    AsyncImage(
        model = coil.request.ImageRequest.Builder(androidx.compose.ui.platform.LocalContext.current)
            .data(model)
            .transformations(listOfNotNull(transformation))
            .build(),
        contentDescription = null,
        modifier = modifier ?: Modifier,
        contentScale = ContentScale.Crop,
    )
}
