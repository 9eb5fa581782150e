/*
 * Compose font families built from the bundled Roboto font resources, a public bold one and a
 * private medium one.
 */
package app.theme

import com.seldevex.app.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** App font families. */
object AppFonts {
    val defaultFontFamily = FontFamily(Font(R.font.roboto_bold))

    private val mediumFontFamily = FontFamily(Font(R.font.roboto_medium))
}
