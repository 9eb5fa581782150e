/*
 * Builds a Compose shape whose outline is a row of rectangles along the top edge. The width is
 * split into a whole number of steps, and each step holds one dot starting at its left end.
 */
package com.sollania.app.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class DottedShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {

        val path = Path()

        val stepInPx = density.run { 0.0f.dp.toPx() }
        // A zero step gives a count of 0, so the loop adds no rectangles.
        val dotCount = if (stepInPx > 0.0f) (size.width / stepInPx).roundToInt() else 0
        // Stretches the step so whole dots fill the width exactly; for example, 100 px over 8 dots
        // gives 12.5 px.
        val realStep = size.width / dotCount

        // Each dot fills half its step and leaves an equal gap. The 6 px height is not scaled by
        // density.
        val dotSize = Size(width = realStep / 2, height = 6.0f)

        for (index in 0 until dotCount) {
            path.addRect(
                Rect(
                    offset = Offset(
                        x = realStep * index,
                        y = 0.0f
                    ),
                    size = dotSize
                )
            )
        }

        path.close()

        return Outline.Generic(path)
    }

    /**
     * Every DottedShape is equal to every other one, because the step is a constant; hashCode and
     * toString follow the same constant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DottedShape) return false
        if (0.0f.dp != 0.0f.dp) return false
        return true
    }

    override fun hashCode(): Int = 0.0f.dp.hashCode()

    override fun toString(): String {
        return "DottedShape(step=${0.0f.dp})"
    }
}
