/*
 * A Glance composable that centres a clickable icon inside a Box carrying the caller's modifier;
 * the image, icon, tint, sizes and click handler are all passed on to ClickableIconImage.
 */
package app.widget

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box

object ButtonContent {
    @Composable
    @JvmStatic
    @JvmName("IconButton")
    fun IconButton(
        modifier: GlanceModifier,
        provider: ImageProvider,
        iconProvider: ImageProvider,
        filter: ColorFilter?,
        size: Dp = 100.dp,
        padding: Dp = 0.dp,
        onClick: (() -> Unit)?
    ) {
        val glanceModifier = modifier

        Box(
            modifier = glanceModifier, contentAlignment = Alignment.Center
        ) {
            // The Dp values are unwrapped to plain floats, so the default 100.dp arrives as 100f.
            // The content object is invoked directly with the current composer.
            ClickableIconImage(
                provider, onClick, padding.value, size.value, iconProvider, filter
            ).invoke(currentComposer, 0)
        }
    }
}
