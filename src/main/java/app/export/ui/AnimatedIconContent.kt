/*
 * A composable lambda for use as AnimatedVisibility content; it draws the down drawable as an icon
 * tinted with the brand forest colour.
 */
package app.export.ui

import com.seldevex.app.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.ColorPalette.AppColors

/**
 * A null contentDescription marks the icon as decorative for accessibility services.
 */
val AnimatedIconContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.ic_down),
        contentDescription = null,
        tint = AppColors.brandForest
    )
}
