/*
 * Defines a light and a dark Material 3 color scheme that both use the brand navy as primary, and
 * a composable that picks one of them by the dark-theme flag and wraps content in MaterialTheme.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette.AppColors

/** Material 3 color schemes and the app theme wrapper. */
object AppTheme {
    private val navy = AppColors.brandNavy

    val lightColors =
        lightColorScheme(
            primary = navy,
            secondary = navy,
            background = AppColors.lightBackground,
            surface = AppColors.lightSurface,
        )

    /**
     * The dark scheme sets only primary, onPrimary, background and surface; every other color role
     * keeps the darkColorScheme default.
     */
    val darkColors =
        darkColorScheme(
            primary = navy,
            onPrimary = Color.White,
            background = Color(0xFF1F1F35),
            surface = Color(
                0xFF2B2B44,
            ),
        )

    /** Applies the app's Material 3 colors, shapes and typography. */
    @Composable
    fun MaterialThemeContent(
        darkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable (() -> Unit),
    ) {
        // darkTheme defaults to the system setting, so callers pass it only to force a mode.
        // Shapes come from AppShapes, and typography uses the Material 3 defaults.
        MaterialTheme(
            colorScheme = if (darkTheme) darkColors else lightColors,
            content = content,
            shapes = AppShapes.defaultShapes,
            typography = androidx.compose.material3.Typography(),
        )
    }
}
