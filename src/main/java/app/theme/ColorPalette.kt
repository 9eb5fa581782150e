package app.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme.AppColors as PackedColors

/**
 * The app's colours as Compose [Color] values for Kotlin code. [PackedColors] (the Java class
 * `app.theme.AppColors`) keeps them as packed `long`s, the form Java callers pass to composables.
 */
object ColorPalette {
    object AppColors {
        val brandSky = Color(PackedColors.brandSky.toULong())
        val brandRose = Color(PackedColors.brandRose.toULong())
        val brandSun = Color(PackedColors.brandSun.toULong())
        val brandForest = Color(PackedColors.brandForest.toULong())
        val brandMist = Color(PackedColors.brandMist.toULong())
        val brandLavender = Color(PackedColors.brandLavender.toULong())
        val brandSage = Color(PackedColors.brandSage.toULong())
        val brandSand = Color(PackedColors.brandSand.toULong())
        val brandNavy = Color(PackedColors.brandNavy.toULong())
        val brandFog = Color(PackedColors.brandFog.toULong())
        val brandCoral = Color(PackedColors.brandCoral.toULong())
        val brandIvory = Color(PackedColors.brandIvory.toULong())
        val brandSlate = Color(PackedColors.brandSlate.toULong())
        val brandTeal = Color(PackedColors.brandTeal.toULong())
        val brandWhite = Color(PackedColors.brandWhite.toULong())
        val brandIndigo = Color(PackedColors.brandIndigo.toULong())
        val brandBlush = Color(PackedColors.brandBlush.toULong())
        val brandOlive = Color(PackedColors.brandOlive.toULong())
        val brandPlum = Color(PackedColors.brandPlum.toULong())
        val brandPeach = Color(PackedColors.brandPeach.toULong())
        val brandPearl = Color(PackedColors.brandPearl.toULong())
        val brandStone = Color(PackedColors.brandStone.toULong())
        val brandInk = Color(PackedColors.brandInk.toULong())
        val brandAmber = Color(PackedColors.brandAmber.toULong())

        val navy = brandNavy

        /** The green of brandTeal, for secondary date text. */
        val brandMint = brandTeal

        /** The cream of brandRose, for menus. */
        val brandLinen = brandRose

        // Roles, each given a palette colour: dark text and icons take brandInk, secondary text
        // brandOlive, light fills and lines the greys, accents the greens.
        val labelColor = brandInk
        val labelText = brandInk
        val timeTextColor = brandInk
        val iconTint = brandInk
        val locationColor = brandOlive
        val imagePlaceholder = brandPeach
        val divider = brandPeach
        val dividerColor = brandPeach
        val dashLine = brandBlush
        val inputBackground = brandIvory
        val pageBackground = brandRose
        val lightBackground = brandCoral
        val lightSurface = brandSun
        val fabContainer = brandSun
        val indicator = brandForest
        val buttonBorder = brandForest
        val eventPointFill = brandSun
        val eventPointStroke = brandSage
    }
}

/** The dark blue vertical gradient behind the mood calendar, built once on first use. */
val palette: Brush
    get() = PackedColors.palette.value as Brush
