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
