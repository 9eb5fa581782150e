/*
 * Wraps Compose Spacer and HorizontalDivider in small helpers that take plain integer dp values or
 * Dp, so a layout can add a fixed or flexible gap with one call.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun HeightSpacer(height: Int) {
    Spacer(Modifier.height(height.dp))
}

@Composable
fun HeightSpacerDp(height: Dp) {
    Spacer(Modifier.height(height))
}

/**
 * Weight 1 takes the space left after unweighted siblings and shares it equally with other
 * weighted children, so it only works inside a Column.
 */
@Composable
fun ColumnScope.ColumnWeightSpacer() {
    Spacer(Modifier.weight(1f))
}

@Composable
fun RowScope.RowWeightSpacer() {
    Spacer(Modifier.weight(1f))
}

@Composable
fun WidthSpacer(width: Int) {
    Spacer(Modifier.width(width.dp))
}

@Composable
fun WidthSpacerDp(width: Dp) {
    Spacer(Modifier.width(width))
}

/**
 * Color has no default and must be passed, while modifier and thickness fall back to a plain
 * Modifier and the Material default.
 */
@Composable
fun Divider(modifier: Modifier = Modifier, color: Color, thickness: Dp = DividerDefaults.Thickness) {
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}
