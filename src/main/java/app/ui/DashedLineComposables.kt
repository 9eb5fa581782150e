/*
 * Draws one horizontal dashed line across the full available width. The dash pattern and stroke
 * width are given in Dp and converted to pixels inside the canvas draw scope.
 */
@file:JvmName("DashedLineComposables")
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

@Composable
@JvmName("DashedLine")
fun DashedLine(
    modifier: Modifier,
    lineColor: Color,
    dashOn: Dp,
    strokeWidth: Dp,
    dashOff: Dp
) {
    Canvas(modifier = modifier.fillMaxWidth()) {
        // The interval array alternates drawn and skipped lengths. For example, dashOn 4.dp and
        // dashOff 2.dp at density 2 give [8f, 4f]: 8 px drawn, then 4 px skipped, repeating along
        // the line.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashOn.toPx(), dashOff.toPx()))
        drawLine(
            color = lineColor,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = strokeWidth.toPx(),
            cap = StrokeCap.Round,
            pathEffect = pathEffect
        )
    }
}
