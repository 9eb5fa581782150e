/*
 * Holds the root layout's position in the window together with the window rectangle after the IME
 * area is removed.
 */
package app.popup

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

data class RootLayoutInfo internal constructor(
    val layoutPositionInWindow: Offset,
    val windowBoundsMinusIme: Rect
) {

    override fun toString(): String {
        // The output starts with "RootLayoutCoordinatesInfo", not with the class name.
        return "RootLayoutCoordinatesInfo(layoutPositionInWindow=" + this.layoutPositionInWindow + ", windowBoundsMinusIme=" + this.windowBoundsMinusIme + ")"
    }
}
