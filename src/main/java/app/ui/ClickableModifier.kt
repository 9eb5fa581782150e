package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clickable area clipped to [shape] when one is given, so the press ripple keeps the shape. */
fun Modifier.shapeClickable(shape: Shape? = null, enabled: Boolean = true, onClick: () -> Any?): Modifier =
    (if (shape != null) clip(shape) else this).clickable(enabled = enabled) { onClick() }
