/*
 * Exposes the top-level spacer and divider composables as static members of LayoutSpacers, each
 * only forwarding to its app.ui target. Int-taking overloads either pass the number on unchanged
 * or turn it into dp first, and Divider, HorizontalDivider and HorizontalLine all draw
 * app.ui.Divider.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.ColumnWeightSpacer as columnWeightSpacer

/**
 * The spacer composables of LayoutSpacers.kt under the name callers qualify them with
 * (LayoutSpacers.HeightSpacer(5), and statics for the Java restart lambdas).
 */
object LayoutSpacers {
    @JvmStatic
    @Composable
    fun HeightSpacer(height: Int) = app.ui.HeightSpacer(height)

    /**
     * The JvmName gives Java a plain name despite the Dp parameter, and the JVM signatures stay
     * distinct from the Int overload below because Dp is passed as a float.
     */
    @JvmStatic
    @JvmName("HeightSpacerDp")
    @Composable
    fun HeightSpacerDp(height: Dp) = app.ui.HeightSpacerDp(height)

    /**
     * Converts the number to dp before forwarding: 5 becomes 5.dp.
     */
    @JvmStatic
    @Composable
    fun HeightSpacerDp(height: Int) = app.ui.HeightSpacerDp(height.dp)

    @JvmStatic
    @Composable
    fun WidthSpacer(width: Int) = app.ui.WidthSpacer(width)

    @JvmStatic
    @JvmName("WidthSpacerDp")
    @Composable
    fun WidthSpacerDp(width: Dp) = app.ui.WidthSpacerDp(width)

    /**
     * Named Spacer, but it draws the width spacer, a horizontal gap.
     */
    @JvmStatic
    @Composable
    fun Spacer(width: Int) = app.ui.WidthSpacer(width)

    /**
     * The import alias gives the ColumnScope extension a lower-case name, so this call can't be
     * read as the member of the same name.
     */
    @JvmStatic
    @Composable
    fun ColumnWeightSpacer(scope: ColumnScope) = scope.columnWeightSpacer()

    /**
     * Of the three divider names, this is the only one with a JvmName, giving Java a plain name
     * despite the Color and Dp parameters.
     */
    @JvmStatic
    @JvmName("Divider")
    @Composable
    fun Divider(modifier: Modifier = Modifier, color: Color, thickness: Dp = DividerDefaults.Thickness) =
        app.ui.Divider(modifier, color, thickness)

    /**
     * Forwards to app.ui.Divider, so its line matches Divider and HorizontalLine.
     */
    @JvmStatic
    @Composable
    fun HorizontalDivider(modifier: Modifier = Modifier, color: Color, thickness: Dp = DividerDefaults.Thickness) =
        app.ui.Divider(modifier, color, thickness)

    @JvmStatic
    @Composable
    fun HorizontalLine(modifier: Modifier = Modifier, color: Color, thickness: Dp = DividerDefaults.Thickness) =
        app.ui.Divider(modifier, color, thickness)
}
