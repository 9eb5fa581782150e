/*
 * Compose shape whose outline is a right triangle in the bottom-left corner. The path runs from
 * height above the bottom on the left edge down to the corner, then right along the bottom by
 * height. The third side is left open.
 */
package com.sollania.app.components.theme

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TriangleEdgeShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val height = 0.0f

        val trianglePath = Path().apply {
            moveTo(
                x = 0.0f,
                y = size.height - height
            )
            lineTo(
                x = 0.0f,
                y = size.height
            )
            lineTo(
                x = height + 0.0f,
                y = size.height
            )
        }

        // A Generic outline lets the path set the clip and the drawn area, and filling closes the
        // open side.
        return Outline.Generic(path = trianglePath)
    }
}
