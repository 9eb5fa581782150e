/*
 * Wraps the Material 3 Icon and IconButton so an icon can be drawn from a Painter or an
 * ImageVector. By default the icon is tinted with the ambient LocalContentColor. The button
 * wrapper draws a VectorIcon at iconSize and forwards clicks to onClick.
 */
@file:JvmName("IconComposables")
package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

@Composable
@JvmName("PainterIcon")
fun PainterIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

@Composable
@JvmName("VectorIcon")
fun VectorIcon(
    imageVector: ImageVector,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) {
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

@Composable
fun VectorIconButton(
    painter: ImageVector,
    modifier: Modifier = Modifier,
    iconSize: Dp,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        content = { VectorIcon(painter, contentDescription, Modifier.size(iconSize), tint) }
    )
}
